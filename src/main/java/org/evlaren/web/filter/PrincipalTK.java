package org.evlaren.web.filter;

import java.io.Serializable;
import java.security.Principal;

/**
 * The sign-on principal put into the session by CasTKFilter when a request to /hlogin.action carries
 * the configured tkey; its name is that key.
 */
public class PrincipalTK implements Principal, Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;

	public PrincipalTK(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
