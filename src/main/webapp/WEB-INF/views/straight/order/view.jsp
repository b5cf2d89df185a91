<%@ include file="/WEB-INF/views/common.jspf" %>
<h1>Order ${item.id}</h1>
<table>
<tr><td>client</td><td><c:out value="${item.client.name}"/></td></tr>
<tr><td>createdOn</td><td>${item.createdOn}</td></tr>
<c:forEach items="shipAddress,shipCity,shipCountry,shipZip,total" var="f"><tr><td>${f}</td><td><c:out value="${item[f]}"/></td></tr></c:forEach>
</table>
<h2>Items</h2>
<table><tr><th>Id</th><th>Product id</th><th>Count</th><th>Price</th></tr>
<c:forEach items="${item.orderItems}" var="orderItem">
<tr><td>${orderItem.id}</td><td>${orderItem.productId}</td><td>${orderItem.count}</td><td>${orderItem.price}</td></tr>
</c:forEach>
</table>
<p><a href="${base}/order/edit?id=${item.id}">Shipping</a> <a href="${base}/order/edititems?id=${item.id}">Items</a> <a href="${base}/order/index?clientId=${clientId}">Orders</a></p>
