/*
 * Three codes, 1 to 3, naming which combination of tender file and first bid letter is sent.
 */
package org.evlaren.purchasemanagement.constant;

public class SendMarkedFileCon {

        //招标文件和第一次标函
        public static final short all = (short)1;

        //只有招标文件
        public static final short tech = (short)2;

        //只有第一次标函
        public static final short biz = (short)3;
}
