/*
 * Defines a fixed set of operator objects, each pairing a symbol with an int pro, and applies the
 * binary ones to BigDecimal operands. The private constructor means the seven constants are the
 * only instances.
 */
package org.evlaren.hrsystem.paymanage.calculate;

import java.math.BigDecimal;
import java.math.MathContext;

import org.evlaren.core.exception.BfpException;

public class Oparation {
	private char type;
	/**
	 * Multiplication, division and remainder carry 1, addition and subtraction 0, and the two
	 * parentheses 10 and -10.
	 */
	private int pro;
	public char getType() {
		return type;
	}
	public int getPro() {
		return pro;
	}
	private Oparation(char type,int pro){
		this.type=type;
		this.pro=pro;
	}
	public static final Oparation ADD=new Oparation('+',0);
	public static final Oparation DEC=new Oparation('-',0);
	public static final Oparation RIDE=new Oparation('*',1);
	public static final Oparation DIV=new Oparation('/',1);
	public static final Oparation qy=new Oparation('%',1);
	public static final Oparation lp=new Oparation('(',10);
	public static final Oparation rp=new Oparation(')',-10);

	// 计算器
	public BigDecimal computting(BigDecimal left, BigDecimal right) throws BfpException {
		BigDecimal sum=null;
		// The symbols of lp and rp match no case and fall to the default branch, which prints a
		// message and then throws BfpException. Null operands throw NullPointerException from the
		// BigDecimal call.
		switch (type) {
		case '+':
			sum = left.add(right);
			break;
		case '-':
			sum = left.subtract(right);
			break;
		case '*':
			sum = left.multiply(right);
			break;
		case '/':
			// Divided with a MathContext so a quotient that does not terminate, for example 1/3,
			// is rounded; division by zero still throws ArithmeticException.
			sum = left.divide(right, MathContext.DECIMAL128);
			break;
		case '%':
			// The result takes the sign of left: -7 remainder 3 gives -1.
			sum = left.remainder(right);
			break;
		default:
			System.out.println("运算符有误");
			throw new BfpException("运算符有误");
		}
		return sum;
	}

	
}
