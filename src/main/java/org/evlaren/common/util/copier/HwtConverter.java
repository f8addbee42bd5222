/*
 * Converter handed to a cglib BeanCopier; for each property value it decides whether the target
 * gets the same reference or a copy. Value objects are looked up in the owning copier's memo,
 * shared at depth zero, or instantiated and filled through HwtBeanCopier.copyDeep with the depth
 * reduced by one. Arrays, maps and collections are rebuilt element by element through the same
 * method. All converters of one copy share the owning copier's memo, so an object met twice maps
 * to one copy.
 */
package org.evlaren.common.util.copier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.cglib.core.Converter;

import org.evlaren.core.vo.DynamicColumnsVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MValueObject;
import org.hibernate.collection.PersistentCollection;

public class HwtConverter implements Converter{
    private HwtBeanCopier copier = null ;
    /**
     * Set when the bean being copied and its target are both MValueObject; when false,
     * MValueObject property values are shared.
     */
    private boolean isMVO = false;
	private int deep;

	private HwtConverter(){}

	public HwtConverter(HwtBeanCopier copier,int deep,boolean isMVO){
        this.copier = copier ;
        this.deep = deep;
        this.isMVO = isMVO;
    }

    /**
     * Called by BeanCopier for each property with the value, the target property type and a
     * context object. Any failure is printed and rethrown unchecked with a message naming the type
     * and context; for a List-typed property it starts with "java.util.List--".
     */
    @SuppressWarnings("unchecked")
	public Object convert(Object pojo,Class fieldType,Object fieldName){
        try{
            return _clone(pojo,deep,fieldType,fieldName);
        }catch(Exception ex){
        	ex.printStackTrace();
        	String msg = "" ;
        	msg += fieldType!=null?(fieldType.getName() + "--"):"";
        	msg += fieldName!=null?(fieldName + "--"):"";
            throw new RuntimeException(msg);
        }
    }

    /**
     * deep counts the remaining value-object levels: 0 shares them, positive values copy and count
     * down, and negative values never reach 0 and so copy everything.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public Object _clone(Object pojo, int deep, Class fieldType, Object fieldName) throws CloneNotSupportedException, InstantiationException, IllegalAccessException {
        if(pojo==null){
            return null;
        }
        if(!(pojo instanceof IBfpValueObject) && !(pojo instanceof DynamicColumnsVO)){
            // non value objects are copied one level deeper than the copier's depth
            deep = copier.getDeep();
            // Example: copier depth 1 gives 2 here, so a value object inside a collection is
            // copied and its properties are converted at depth 1 rather than 0. Nested collections
            // always restart from this same value.
            deep = (deep<0) ? deep : deep+1 ;
        }
        if(pojo instanceof IBfpValueObject || pojo instanceof DynamicColumnsVO){
            Object clone = null ;

            // A memo hit returns the copy already made for this object; this also ends cycles,
            // since copies are entered before their properties are filled.
            String key = pojo.getClass().getName() + "@" + pojo.hashCode();
            if(copier.contains(key)){
                clone = copier.get(key);
            }
            else{
                try{
                	Class c = pojo.getClass();
                	if(c.getName().contains("_$$_javassist_")){
                    	try{
                    		c = Class.forName(c.getName().substring(0, c.getName().indexOf("_$$_javassist_")));
                    	}catch(Exception e){
                    		
                    	}
                    }
                	if(c.getName().contains("$$EnhancerByCGLIB$$")){
                    	try{
                    		c = Class.forName(c.getName().substring(0, c.getName().indexOf("$$EnhancerByCGLIB$$")));
                    	}catch(Exception e){
                    		
                    	}
                    }
                	// At depth 0 the original is shared, unless the class name still carries a
                	// generated-class marker because the declared class could not be loaded; such
                	// objects go on to be instantiated.
                	if(deep == 0 && !c.getName().contains("_$$_javassist_") && !c.getName().contains("$$EnhancerByCGLIB$$")){
                		clone = pojo ;
                        copier.put(key, clone);
                	}else if(!isMVO && pojo instanceof MValueObject){
                		clone = pojo ;
                        copier.put(key, clone);
                	}else{
                		try{
                        	// The new copy is entered in the memo before copyDeep fills it, and
                        	// the depth drops by one for its properties.
                        	clone = c.newInstance();
                            copier.put(key, clone);
                            copier.put(clone.getClass().getName()+"@"+clone.hashCode(), clone);
                            deep = (deep>0) ? deep-1 : deep ;
                            clone = copier.copyDeep(pojo,clone,deep);
                        }catch(InstantiationException xex){
                            clone = pojo ;
                            copier.put(key, clone);
                        }
                	}
                }catch(Exception ex){
                    // Any other failure falls back to a Java serialization round trip, which needs
                    // the object graph to be Serializable; if that fails too,
                    // CloneNotSupportedException is thrown.
                    try{
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        ObjectOutputStream oout = new ObjectOutputStream(out);
                        oout.writeObject(pojo);

                        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()));
                        clone = in.readObject();
                        copier.put(key, clone);
                        copier.put(clone.getClass().getName()+"@"+clone.hashCode(), clone);
                    }catch(Exception xx){
                        throw new CloneNotSupportedException();
                    }
                }
            }
            return clone;
        }
        else if(pojo.getClass().isArray() && !pojo.getClass().getComponentType().equals(byte.class)){
            int length = Array.getLength(pojo);
            Object clone = Array.newInstance(pojo.getClass().getComponentType(), length);
            for(int i = 0; i < length; i++){
                Array.set(clone, i, _clone(Array.get(pojo, i), 0, null, null));
            }
            return clone;
        }
        else if(pojo instanceof Map){
            Map clone = null ;
            try{
            	// Persistent maps are copied into a plain LinkedHashMap; other maps go into a new
            	// instance of the same class made through its no-argument constructor.
            	if (pojo instanceof PersistentCollection) {
    	            clone = new LinkedHashMap();
                }else{
                	clone = (Map)pojo.getClass().newInstance();
                }
                Iterator<Map.Entry> it = ((Map)pojo).entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry entry = it.next();
                    // Entries with a null value are left out of the copy.
                    if(entry.getValue()==null){
                        clone.remove(entry.getKey());
                        continue;
                    }
                    clone.put(entry.getKey(),_clone(entry.getValue(),deep,null,null));
                }
            }catch(InstantiationException ie ){
            	ie.printStackTrace();
            	throw ie;
            }catch(IllegalAccessException iae ){
            	iae.printStackTrace();
            	throw iae;
            }
            return clone;
        } 
        else if(pojo instanceof Collection){
            Collection clone = null ;
            // Persistent sets become a LinkedHashSet and persistent lists an ArrayList, both
            // keeping the source's iteration order.
            if (pojo instanceof PersistentCollection) {
            	/*如果是PersistentCollection，Clone的目标集合必须是非自定义*/
            	if(pojo instanceof Set){
        		    clone = new LinkedHashSet();
            	}else if(pojo instanceof List){
            		clone = new ArrayList(); 
            	}
            }else{
        	    clone = (Collection)pojo.getClass().newInstance();
            }
            Iterator it = ((Collection)pojo).iterator();
            while(it.hasNext()){
                Object line = it.next();
                    clone.add(_clone(line,deep,null,null));
            }
            return clone;
        }
        else if("".equals(pojo) && copier.isEmpty_to_null()){
            return null;
        }
        else{
            return pojo ;
        }
    }

}
