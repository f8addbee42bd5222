/*
 * Reads one line from standard input, wraps it in a StringBuilder for Comput, and prints the
 * BigDecimal that compute returns after a result label.
 */
package org.evlaren.hrsystem.paymanage.calculate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

import org.evlaren.core.exception.BfpException;

public class Test {
	public static void main(String[] args) throws IOException, BfpException {
		BufferedReader br=new BufferedReader(new InputStreamReader(System.in));
		System.out.println("请输入要计算的式子");
		// readLine returns null at end of input, and new StringBuilder then throws
		// NullPointerException on that null.
		String expression=br.readLine();

		Comput comput=new Comput(new StringBuilder(expression));
		BigDecimal result=comput.compute();
		System.out.println(new StringBuilder("结果:").append(
				result).toString());
	}
}
