/*
 * Builds a condition string by joining clauses with "and" or "or" and wrapping each clause in
 * parentheses. A Group passed in is added as its current text. group() then wraps everything built
 * so far in one more pair of parentheses.
 */
package org.evlaren.common.util;

public class Group {
	public final static String OR = "or";
	public final static String AND = "and";
	private StringBuilder sb = new StringBuilder();

	public Group() {
	}

	public Group(String conds) {
		this.and(conds);
	}

	public Group(Group g) {
		this.and(g);
	}

	public Group and(String conds) {
		return this.append(conds, AND);
	}

	public Group and(Group group) {
		return this.append(group, AND);
	}

	public Group or(String conds) {
		return this.append(conds, OR);
	}

	public Group or(Group group) {
		return this.append(group, OR);
	}

	public Group group() {
		if (this.sb.length() > 0) {
			this.sb.insert(0, "(").append(")");
		}
		return this;
	}

	/**
	 * Text that StringUtils.isEmpty rejects is skipped, so no operator is left dangling. The
	 * operator goes in only when something is already there. For example, append("a", "and") then
	 * append("b", "or") gives "(a) or (b)", and a later group() gives "((a) or (b))".
	 */
	public Group append(String conds, String opr) {
		if (!StringUtils.isEmpty(conds)) {
			if (this.sb.length() > 0) {
				sb.append(" ").append(opr).append(" ");
			}
			this.sb.append("(").append(conds).append(")");
		}
		return this;
	}

	public Group append(Group group, String opr) {
		return this.append(group == null ? null : group.toString(), opr);
	}

	public String toString() {
		return this.sb.toString();
	}

	public static void main(String[] args) {
		Group g1 = new Group("a and b or c");
		Group g2 = new Group("d and e or f");
		Group g3 = new Group("g or h or i");
		Group g = new Group(g1).and(new Group(g2).or(g3).group());
		System.out.println(g);
		g = new Group(g1).or(g2).group().and(g3);
		System.out.println(g);
	}
}
