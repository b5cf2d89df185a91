<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<h1>New order</h1>
<%@ include file="shipping.jspf" %>
<%@ include file="items.jspf" %>
<p><button onclick="save()">Save</button> <a id="orders">Orders</a></p>
<script>
var clientId = query.get('clientId');
$('orders').href = base + '/order/index?clientId=' + clientId;
addItem({count: 1});
addItem({count: 1});
function save() {
    var order = readShipping({client: {id: clientId}, orderItems: readItems()});
    call('POST', '/order/save', order, function () { location = $('orders').href; });
}
</script>
