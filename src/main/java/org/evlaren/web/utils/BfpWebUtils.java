/*
 * Static helpers for the web layer, with no shared state. They turn a metadata class's properties
 * into table column titles, test for blank strings, call a method by class and method name through
 * reflection, and re-encode an image file as BMP or PNG with JAI.
 */
package org.evlaren.web.utils;

import com.sun.media.jai.codec.BMPEncodeParam;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * common functions for web layer
 */
@SuppressWarnings("rawtypes")
public final class BfpWebUtils {

    /**
     * Builds one TableTitle per property in list order. Each is named by the property code and
     * shows the property name, or the literal "hidden" when the property is not visible; every
     * column gets width 100. Returns null both for a null class and for an empty property list.
     */
    public static List getTableTitle(MClass MClass) {
        if (MClass == null) { return null; }
        List titleList = new ArrayList();
        List pList = MClass.getMPropertyList();
        for (int i = 0; i < pList.size(); i++) {
            MProperty p = (MProperty) pList.get(i);
            TableTitle t = new TableTitle();
            t.setName(p.getCode());
            if (p.isVisibility() == true) {
                t.setDisplay(p.getName());
            } else {
                t.setDisplay("hidden");
            }
            t.setFormat(p.getFormat());
            // The type name is compared exactly, so only "INT" and "DECIMAL" are right-aligned;
            // other types keep the TableTitle default.
            if (p.getMDataType().getName().equals("INT") || p.getMDataType().getName().equals("DECIMAL")) {
                t.setAlign("right");
            }
            t.setWidth(100);
            titleList.add(t);
        }
        return titleList.size() == 0 ? null : titleList;
    }

    /**
     * Whitespace-only counts as empty: "  " trims to "" and returns true.
     */
    public static boolean isEmpty(String label) {
        if (label == null) {
            return true;
        }
        if ("".equals(label.trim())) {
            return true;
        }
        return false;
    }

    /**
     * Every argument is declared as String, so the target must be a public method taking exactly
     * arg.length String parameters; two args match m(String, String), and a null arg means a
     * no-parameter method. A new instance is made on each call through the no-argument
     * constructor. Lookup or invocation failures are printed and yield null, as does a method
     * returning void or null.
     */
    public static Object methodInvoke(String className, String method, Object[] arg) {
        if (isEmpty(className) || isEmpty(method)) {
            return null;
        }
        Method m = null;
        Class[] argvClass = null;
        if (arg != null) {
            argvClass = new Class[arg.length];
            for (int i = 0; i < argvClass.length; i++) {
                argvClass[i] = String.class;
            }
        }
        try {
            Class cl = Class.forName(className);
            m = cl.getMethod(method, argvClass);
            return m.invoke(cl.newInstance(), arg);
        } catch (ClassNotFoundException e) {
            System.out.print("Run JavaMehtod error:" + e.getMessage());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            System.out.print("Run JavaMehtod error:" + e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String convertTOBMP(String fromFile, String toFile) throws IOException {
        RenderedOp src = JAI.create("fileload", fromFile);
        // The output file is opened before the try, so a failure to open it throws before any
        // encoding; once it is open, the finally closes it even when encoding fails.
        OutputStream os = new FileOutputStream(toFile);
        BMPEncodeParam param = new BMPEncodeParam();
        try {
            ImageEncoder enc = ImageCodec.createImageEncoder("BMP", os, param);
            enc.encode(src);
        } finally {
            os.close();
        }
        return toFile;
    }

    public static String convertTOPNG(String fromFile, String toFile) throws IOException {
        RenderedOp src = JAI.create("fileload", fromFile);
        OutputStream os = new FileOutputStream(toFile);
        try {
            ImageEncoder enc = ImageCodec.createImageEncoder("PNG", os, new PNGEncodeParam.RGB());
            enc.encode(src);
        } finally {
            os.close();
        }
        return toFile;
    }
}
