<%@ include file="/WEB-INF/views/common.jspf" %>
<h1>Orders</h1>
<p><a href="${base}/order/create?clientId=${clientId}">New order</a> <a href="${base}/client/index">Clients</a></p>
<table><tr><th>Id</th><th>Created</th><th>Address</th><th>City</th><th>Country</th><th>Zip</th><th>Total</th><th></th></tr>
<c:forEach items="${items}" var="order">
<tr><td>${order.id}</td><td>${order.createdOn}</td>
<c:forEach items="shipAddress,shipCity,shipCountry,shipZip,total" var="f"><td><c:out value="${order[f]}"/></td></c:forEach>
<td><a href="${base}/order/view?id=${order.id}">View</a> <a href="${base}/order/edit?id=${order.id}">Shipping</a> <a href="${base}/order/edititems?id=${order.id}">Items</a></td></tr>
</c:forEach>
</table>
