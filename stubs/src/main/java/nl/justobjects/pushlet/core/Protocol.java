/*
 * Stand-in for nl.justobjects.pushlet.core.Protocol (Pushlet, served by no package registry): the
 * event field names and event types.
 */
package nl.justobjects.pushlet.core;

public interface Protocol {
	String P_ID = "p_id";

	String P_EVENT = "p_event";

	String P_SUBJECT = "p_subject";

	String P_FROM = "p_from";

	String P_TO = "p_to";

	String P_TIME = "p_time";

	String P_SEQ = "p_seq";

	String E_DATA = "data";
}
