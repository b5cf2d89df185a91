<%@ include file="/WEB-INF/views/common.jspf" %>
<%@ include file="/WEB-INF/views/json/script.jspf" %>
<h1>New client</h1>
<p>Name (an email) <input id="name"> <span class="err" data-err="name"></span></p>
<p><button onclick="save()">Save</button> <a href="${base}/client/index">Clients</a></p>
<script>
function save() {
    call('POST', '/client/save', {name: $('name').value}, function () { location = base + '/client/index'; });
}
</script>
