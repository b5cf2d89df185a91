<%@ include file="/WEB-INF/views/common.jspf" %>
<h1>Order ${item.id}</h1>
<form method="post" action="${base}/order/edit">
<input type="hidden" name="id" value="${item.id}"><input type="hidden" name="clientId" value="${clientId}">
<%@ include file="shipping.jspf" %>
<p><button>Save</button> <a href="${base}/order/view?id=${item.id}">View</a></p>
</form>
