package stubs.uwc;

import java.util.Map;
import java.util.TreeMap;

import stubs.host.SoapHost;

/**
 * Stand-in for the UWC interface service of the customer's OA portal (com.dorrazo.webservice, .../uwc/UwcInterfaceService),
 * to which the outside engine configured with org.evlaren.messagecenter.engine.guoan.Engine (args url, enable,
 * services) posts workflow items. Written from that engine: insertToDo keeps an open to-do under its task id for its
 * owner (code 0; code 1 for a task it holds), deleteToDo takes it away (code 1 for one it does not hold),
 * insertHaveToDo keeps a done item, insertToRead and deleteToRead keep and take away an item to read.
 */
public class UwcTodoHost extends SoapHost {

	/** kind (todo, done, toread) + task id -> owner and name */
	private final Map<String, String> items = new TreeMap<String, String>();

	public UwcTodoHost() {
		super(false);
	}

	protected synchronized String call(String operation, Map<String, String> p) {
		String id = p.containsKey("taskid") ? p.get("taskid") : p.get("informationid");
		String kind = operation.contains("HaveToDo") ? "done " : operation.contains("ToRead") ? "toread " : "todo ";
		if (operation.startsWith("insert")) {
			if (items.containsKey(kind + id)) {
				return "{\"code\":1,\"msg\":\"待办已存在:" + id + "\"}";
			}
			items.put(kind + id, p.get("ownername") + " " + (p.containsKey("taskname") ? p.get("taskname") : p.get("informationname")));
			return "{\"code\":0}";
		}
		if (operation.startsWith("delete")) {
			return items.remove(kind + id) != null ? "{\"code\":0}" : "{\"code\":1,\"msg\":\"没有该待办\"}";
		}
		return "{\"code\":1,\"msg\":\"unknown operation " + operation + "\"}";
	}

	/** The open to-dos: task id -> owner and name. */
	public synchronized Map<String, String> todos() {
		Map<String, String> m = new TreeMap<String, String>();
		for (Map.Entry<String, String> e : items.entrySet()) {
			if (e.getKey().startsWith("todo ")) {
				m.put(e.getKey().substring(5), e.getValue());
			}
		}
		return m;
	}
}
