<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<%@ include file="title.jspf" %>
<%@ include file="items.jspf" %>
<p><button onclick="save()">Save</button> <a id="view">View</a></p>
<script>
$('view').href = base + '/order/view?id=' + id;
call('GET', '/order/getfull?id=' + id, null, function (order) { (order.orderItems || []).forEach(addItem); });
function save() {
    call('POST', '/order/updateitems', {id: id, orderItems: readItems()}, function () { location = $('view').href; });
}
</script>
