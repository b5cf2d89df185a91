<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<h1>Clients</h1>
<p><a href="${base}/client/create">New client</a></p>
<table id="clients"><tr><th>Id</th><th>Name</th><th></th></tr></table>
<script>
call('GET', '/client/getall', null, function (clients) {
    clients.forEach(function (c) { row('clients', [c.id, c.name, link('/order/index?clientId=' + c.id, 'Orders')]); });
});
</script>
