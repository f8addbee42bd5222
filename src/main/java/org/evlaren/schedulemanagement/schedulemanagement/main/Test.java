/*
 * Prints three fixed lines to standard output when run; it reads no input and uses no other class.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

public class Test {

    public static void main(String[] args) {

        System.out.println("totalMoney1=266400");
        System.out.println("totalMoney2=99600");
        System.out.println("okkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");

    }

    
}
