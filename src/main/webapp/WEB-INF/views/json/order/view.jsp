<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<%@ include file="title.jspf" %>
<table id="order"></table>
<h2>Items</h2>
<table id="items"><tr><th>Id</th><th>Product id</th><th>Count</th><th>Price</th></tr></table>
<p><a id="edit">Shipping</a> <a id="edititems">Items</a> <a id="orders">Orders</a></p>
<script>
$('edit').href = base + '/order/edit?id=' + id;
$('edititems').href = base + '/order/edititems?id=' + id;
call('GET', '/order/getfull?id=' + id, null, function (o) {
    $('orders').href = base + '/order/index?clientId=' + o.client.id;
    row('order', ['client', o.client.name]);
    row('order', ['createdOn', new Date(o.createdOn).toLocaleString()]);
    ['shipAddress', 'shipCity', 'shipCountry', 'shipZip', 'total'].forEach(function (f) { row('order', [f, o[f]]); });
    (o.orderItems || []).forEach(function (i) { row('items', [i.id, i.productId, i.count, i.price]); });
});
</script>
