package stubs.weaver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.SoapHost;

/**
 * Stand-in for the unified to-do web service of Weaver e-cology (an outside OA, .../services/OfsTodoDataWebService),
 * whose client proxy the stub cn.com.weaver.ofs.webservices stands in for, to which the outside engine configured
 * with org.evlaren.messagecenter.engine.kincang.TodoEngine (args url, enable, services) pushes workflow to-dos. Written
 * from that engine: each request names its heterogeneous system (syscode), which must be registered in e-cology
 * (operResult 0 and a message otherwise); receiveTodoRequestByJson keeps the flow as a to-do of its receiver,
 * processDoneRequestByJson and processOverRequestByJson mark it done or finished, deleteRequestInfoByJson takes it
 * away (operResult 0 for a flow it does not hold).
 */
public class EcologyTodoHost extends SoapHost {

	private final Set<String> systems;

	/** flow id -> receiver, request name and state */
	private final Map<String, String[]> flows = new TreeMap<String, String[]>();

	/** The registered heterogeneous systems. */
	public EcologyTodoHost(String... systems) {
		super(false);
		this.systems = new HashSet<String>(Arrays.asList(systems));
	}

	protected synchronized String call(String operation, Map<String, String> p) throws Exception {
		JsonNode request = JSON.readTree(p.values().iterator().next());
		String flow = request.path("flowid").asText();
		if (!systems.contains(request.path("syscode").asText())) {
			return "{\"operResult\":\"0\",\"message\":\"异构系统未注册\"}";
		}
		if ("receiveTodoRequestByJson".equals(operation)) {
			flows.put(flow, new String[] { request.path("receiver").asText(), request.path("requestname").asText(), "todo" });
			return "{\"operResult\":\"1\"}";
		}
		if (!flows.containsKey(flow)) {
			return "{\"operResult\":\"0\",\"message\":\"流程不存在:" + flow + "\"}";
		}
		if ("deleteRequestInfoByJson".equals(operation)) {
			flows.remove(flow);
		} else {
			flows.get(flow)[2] = "processDoneRequestByJson".equals(operation) ? "done" : "over";
		}
		return "{\"operResult\":\"1\"}";
	}

	/** The flows held: flow id -> receiver, request name and state (todo, done, over). */
	public synchronized Map<String, String> flows() {
		Map<String, String> m = new TreeMap<String, String>();
		for (Map.Entry<String, String[]> e : flows.entrySet()) {
			m.put(e.getKey(), e.getValue()[0] + " " + e.getValue()[1] + " " + e.getValue()[2]);
		}
		return m;
	}
}
