<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<%@ include file="title.jspf" %>
<%@ include file="shipping.jspf" %>
<p><button onclick="save()">Save</button> <a id="view">View</a></p>
<script>
$('view').href = base + '/order/view?id=' + id;
call('GET', '/order/get?id=' + id, null, showShipping);
function save() {
    call('POST', '/order/update', readShipping({id: id}), function () { location = $('view').href; });
}
</script>
