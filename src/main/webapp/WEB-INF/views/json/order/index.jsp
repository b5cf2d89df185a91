<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<h1>Orders</h1>
<p><a id="create">New order</a> <a href="${base}/client/index">Clients</a></p>
<table id="orders"><tr><th>Id</th><th>Created</th><th>Address</th><th>City</th><th>Country</th><th>Zip</th><th>Total</th><th></th></tr></table>
<script>
var clientId = query.get('clientId');
$('create').href = base + '/order/create?clientId=' + clientId;
call('GET', '/order/getbyclient?clientId=' + clientId, null, function (orders) {
    orders.forEach(function (o) {
        var links = document.createElement('span');
        links.append(link('/order/view?id=' + o.id, 'View'), ' ', link('/order/edit?id=' + o.id, 'Shipping'), ' ', link('/order/edititems?id=' + o.id, 'Items'));
        row('orders', [o.id, new Date(o.createdOn).toLocaleString(), o.shipAddress, o.shipCity, o.shipCountry, o.shipZip, o.total, links]);
    });
});
</script>
