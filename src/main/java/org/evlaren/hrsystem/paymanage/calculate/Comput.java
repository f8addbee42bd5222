/*
 * Evaluates an arithmetic expression with two stacks. Numbers are pushed as they are read. An
 * operator waits on its stack until a later operator of lower or equal pro, a closing parenthesis
 * or the end of input forces it out. reduce then pops two numbers and pushes the operator's
 * result. compute reads the builder afresh on each call, so edits made to it between calls are
 * seen.
 */
package org.evlaren.hrsystem.paymanage.calculate;

import java.math.BigDecimal;
import java.util.LinkedList;

import org.evlaren.core.exception.BfpException;

/**
 * Expression calculator for pay formulas: evaluates numbers with + - * / % and parentheses, using
 * the Oparation constants and their precedence (pro). Spaces are ignored; a leading "-" or one
 * right after "(" is read as the sign of the number.
 */
public class Comput {
	private StringBuilder expression;

	public Comput(StringBuilder expression) {
		this.expression = expression;
	}

	// 计算表达式
	public BigDecimal compute() throws BfpException {
		LinkedList<BigDecimal> nums = new LinkedList<BigDecimal>();
		LinkedList<Oparation> ops = new LinkedList<Oparation>();
		String exp = expression.toString();
		// True at the start and after an operator or "(", so a "-" in that position begins a
		// negative number. For "-3*(-2+5)" it reads -3, then -2 after the "(", giving -3 * 3 = -9.
		boolean expectNumber = true;
		int i = 0;
		while (i < exp.length()) {
			char c = exp.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			if (Character.isDigit(c) || c == '.' || (c == '-' && expectNumber)) {
				// The scan takes only digits and dots, so "1.2.3" reaches BigDecimal whole, fails
				// there, and is turned into the BfpException.
				int start = i++;
				while (i < exp.length() && (Character.isDigit(exp.charAt(i)) || exp.charAt(i) == '.'))
					i++;
				try {
					nums.push(new BigDecimal(exp.substring(start, i)));
				} catch (NumberFormatException e) {
					throw new BfpException("表达式有误:" + exp);
				}
				expectNumber = false;
				continue;
			}
			Oparation op = toOparation(c);
			if (op == Oparation.lp) {
				ops.push(op);
				expectNumber = true;
			} else if (op == Oparation.rp) {
				while (!ops.isEmpty() && ops.peek() != Oparation.lp)
					reduce(nums, ops.pop());
				if (ops.isEmpty())
					throw new BfpException("括号不匹配:" + exp);
				ops.pop();
				expectNumber = false;
			} else {
				// Popping while the top's pro is at least the new operator's makes equal-pro
				// operators apply left to right. For "8-3-2" the second "-" forces 8-3 first,
				// giving 3 rather than 7.
				while (!ops.isEmpty() && ops.peek() != Oparation.lp && ops.peek().getPro() >= op.getPro())
					reduce(nums, ops.pop());
				ops.push(op);
				expectNumber = true;
			}
			i++;
		}
		while (!ops.isEmpty()) {
			Oparation op = ops.pop();
			if (op == Oparation.lp)
				throw new BfpException("括号不匹配:" + exp);
			reduce(nums, op);
		}
		// Two numbers with no operator between them, as in "2 3", leave two values on the stack
		// and fail here.
		if (nums.size() != 1)
			throw new BfpException("表达式有误:" + exp);
		return nums.pop();
	}

	private void reduce(LinkedList<BigDecimal> nums, Oparation op) throws BfpException {
		if (nums.size() < 2)
			throw new BfpException("表达式有误:" + expression);
		// The right operand is popped first because it was pushed last, which matters for the
		// order of -, / and %.
		BigDecimal right = nums.pop();
		BigDecimal left = nums.pop();
		nums.push(op.computting(left, right));
	}

	private Oparation toOparation(char c) throws BfpException {
		switch (c) {
		case '+':
			return Oparation.ADD;
		case '-':
			return Oparation.DEC;
		case '*':
			return Oparation.RIDE;
		case '/':
			return Oparation.DIV;
		case '%':
			return Oparation.qy;
		case '(':
			return Oparation.lp;
		case ')':
			return Oparation.rp;
		default:
			throw new BfpException("运算符有误");
		}
	}
}
