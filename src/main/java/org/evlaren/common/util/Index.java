/*
 * Counter from 0; increase returns the value after adding one.
 */
package org.evlaren.common.util;

public class Index{
    int index = 0;
    public int get(){
        return index;
    }
    public int increase(){
        index++;
        return index;
    }
    public void reset(){
        index = 0;
    }
}
