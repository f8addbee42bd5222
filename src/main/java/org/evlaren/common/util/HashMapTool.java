/*
 * Copies and compares maps whose values are either single objects or ArrayLists of BfpValueObject.
 * Copying builds a new map and a new list for each list value, filled with each element's clone().
 * Other values are put in by reference. Comparison walks the source keys, checks lists element by
 * element through BFPUtils.judgeEquals, and checks everything else with equals.
 */
package org.evlaren.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.evlaren.core.vo.BfpValueObject;

public class HashMapTool {
    
    /**
     * 复制HashMap，ArrayList中的BfpValueObject逐个clone
     * @param src
     * @return
     */
    public static HashMap cloneOfHashMap(HashMap src)throws CloneNotSupportedException{
        if(src==null)return null;
        
        HashMap dest = new HashMap();
        
        Iterator iter = src.keySet().iterator();
        while(iter.hasNext()){
            Object key = iter.next();
            Object value =src.get(key);
            // Each list is rebuilt, so the copy never shares a list object with src. Every element
            // must be a BfpValueObject, or the cast throws ClassCastException.
            if(value instanceof ArrayList){
                ArrayList ar = new ArrayList();
                Iterator iter1 = ((ArrayList) value).iterator();
                while(iter1.hasNext()){
                    BfpValueObject valueObject = (BfpValueObject) iter1.next();
                    ar.add(valueObject.clone());
                }
                dest.put(key,ar);
            }else{
                dest.put(key,value);
            }
        }
        
        return dest;
    }
    /**
     * 判断HashMap中的属性值是否相同
     * @param src
     * @param dest
     * @return
     */
    public static boolean judgeEquals(HashMap src,HashMap dest){
        // A null dest gives false, but src must not be null. Only src's keys are checked, so dest
        // may hold extra keys and still compare equal.
        if(dest==null)return false;
        Iterator iter = src.keySet().iterator();
        while(iter.hasNext()){
            
            Object key = iter.next();
            Object value =src.get(key);
            Object comparedValue = dest.get(key);
            if(value == null && comparedValue==null) continue;//值都为null->pass
            // 如果2者存在一个null则.... 
            if(value == null || comparedValue==null) return false;
            if(value instanceof ArrayList){
                ArrayList ar = (ArrayList) value;
                ArrayList arDest = (ArrayList) comparedValue;
                // Lists must match in length and in order, because elements are paired by index.
                if(ar.size() != arDest.size())return false;
                for(int i=0;i<ar.size();i++){
                    BfpValueObject srcObject = (BfpValueObject) ar.get(i);
                    BfpValueObject destObject = (BfpValueObject) arDest.get(i);
                    if(BFPUtils.judgeEquals(srcObject,destObject) == false)return false;
                }
            }else{
                if(!value.equals(comparedValue))return false;
            }
        }
        return true;
    }
}
