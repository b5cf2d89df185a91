<%@ include file="/WEB-INF/views/common.jspf" %>
<h1>New client</h1>
<form method="post" action="${base}/client/create">
<p>Name (an email) <input name="name" value="<c:out value='${item.name}'/>"> <span class="err">${failures.name}</span></p>
<p><button>Save</button> <a href="${base}/client/index">Clients</a></p>
</form>
