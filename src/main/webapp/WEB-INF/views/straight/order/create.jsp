<%@ include file="/WEB-INF/views/common.jspf" %>
<h1>New order</h1>
<form method="post" action="${base}/order/create">
<input type="hidden" name="client.id" value="${clientId}">
<%@ include file="shipping.jspf" %>
<%@ include file="items.jspf" %>
<p><button>Save</button> <a href="${base}/order/index?clientId=${clientId}">Orders</a></p>
</form>
