<%@ include file="/WEB-INF/views/common.jspf" %>
<h1>Clients</h1>
<p><a href="${base}/client/create">New client</a></p>
<table><tr><th>Id</th><th>Name</th><th></th></tr>
<c:forEach items="${items}" var="client">
<tr><td>${client.id}</td><td><c:out value="${client.name}"/></td><td><a href="${base}/order/index?clientId=${client.id}">Orders</a></td></tr>
</c:forEach>
</table>
