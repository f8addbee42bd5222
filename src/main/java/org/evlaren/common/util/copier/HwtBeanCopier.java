/*
 * Copies a bean's properties into a new or given target with a cglib BeanCopier, recursing into
 * nested value objects down to a depth limit. A static copy or clone entry point builds an
 * instance that holds the filters, the depth and a memo map, calls copyDeep, and then clears the
 * memo. copyDeep resolves the real class, finds or creates the target, gets a BeanCopier and runs
 * it with an HwtConverter. That converter calls back into copyDeep and the memo for each nested
 * value object. Copiers for unfiltered classes are cached per thread until release is called.
 */
package org.evlaren.common.util.copier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.cglib.beans.BeanCopier;
import net.sf.cglib.core.KeyFactory;

import org.apache.log4j.Logger;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;

public class HwtBeanCopier {

	private static Logger logger = Logger.getLogger(HwtBeanCopier.class);

    /**
     * cglib KeyFactory interface; the arguments of newInstance form the key objects, and the
     * factory built from it is handed to the generator in create.
     */
    interface HwtBeanCopierKey {
        public Object newInstance(String source, String target, int useConverter, int exclude, boolean include);
    }

    private static final HwtBeanCopierKey KEY_FACTORY = (HwtBeanCopierKey) KeyFactory.create(HwtBeanCopierKey.class);
    /**
     * Memo from "className@hashCode" to the copy made for it. A source and its new target are both
     * entered, so an object met again, including through a cycle, maps to one copy.
     */
    private Map<String,Object> cloneded ;
    /**
     * Per-class property name lists passed to the generator; when either this or exclude is
     * non-null, getCopier builds a fresh copier every time instead of using the thread cache.
     */
    private Map<Class<?>,List<String>> include ;
    private Map<Class<?>,List<String>> exclude ;
    /**
     * Depth limit fixed at construction; HwtConverter reads it to reset the depth for collection
     * and map contents, and a negative value means no limit because it is never counted down to
     * zero.
     */
    private int deep = 0;
    /**
     * When true, HwtConverter turns an empty string property into null.
     */
    private boolean empty_to_null = false ;

    private HwtBeanCopier(){}

    /**
     * A null memo is replaced with a fresh HashMap so put, get and contains can use it unchecked.
     */
    public HwtBeanCopier(Map<String,Object> cloneded, Map<Class<?>,List<String>> include, Map<Class<?>,List<String>> exclude, boolean empty_to_null, int deep ){
    	if(cloneded==null){
    		cloneded = new HashMap<String,Object>() ;
    	}
        this.cloneded = cloneded ;
        this.include = include ;
        this.exclude = exclude ;
        this.empty_to_null = empty_to_null ;
        this.deep = deep ;
    }

    public void put(String key, Object value){
        cloneded.put(key, value);
    }

    public Object get(String key){
        return cloneded.get(key);
    }

    public boolean contains(String key){
        return cloneded.containsKey(key);
    }

    public int getDeep() {
        return deep;
    }

    public boolean isEmpty_to_null() {
        return empty_to_null;
    }

    /**
     * Builds a new copier through HwtGenerator with this instance's include and exclude lists;
     * getCopier always asks for useConverter true, so every property passes through HwtConverter.
     */
    public BeanCopier create(Class<?> source, Class<?> target, boolean useConverter) {
    	HwtGenerator gen = new HwtGenerator();
        gen.setSource(source);
        gen.setTarget(target);
        gen.setUseConverter(useConverter);
        gen.setExclude(this.exclude);
        gen.setInclude(this.include);
        return gen.createCopier(KEY_FACTORY);
    }

    /**
     * One class-to-copier cache per thread; it only holds copiers built without include or exclude
     * lists.
     */
    @SuppressWarnings("rawtypes")
	private static ThreadLocal<Map<Class<?>,BeanCopier>> beanCopiers = new ThreadLocal<Map<Class<?>,BeanCopier>>();

    /**
     * Drops this thread's copier cache; static copy calls it after each copy made outside a
     * request, so outside a request nothing stays cached between copies.
     */
    public static void release(){
    	Map m = beanCopiers.get();
    	if(m!=null){
    		m.clear();
    		m = null ;
    	}
    	beanCopiers.remove();
    }

    @SuppressWarnings("unchecked")
	private BeanCopier getCopier(Class<?> clz){
    	Map<Class<?>,BeanCopier> map = beanCopiers.get();
        if(map==null){
        	map = new HashMap<Class<?>, BeanCopier>() ;
        	beanCopiers.set(map);
        }

        // Filtered copiers are built anew and not cached, because the cache is keyed by class
        // alone and would otherwise hand a filtered copier to an unfiltered call.
        if(include!=null || exclude!=null){
        	return create(clz,clz,true);
        }
        if(map.containsKey(clz)){
        	return map.get(clz);
        }
        else{
        	map.put(clz, create(clz,clz,true));
        	return map.get(clz);
        }
    }

    /**
     * Default depth 1: nested value objects on the source are copied, while their own value-object
     * properties are shared.
     */
    public static Object clone(Object source) throws CloneNotSupportedException {
    	return clone(source,1);
    }
    
    public static Object clone(Object source, int deep) throws CloneNotSupportedException {
    	return copy(source, null, null, null, null, false, deep);
    }
    
    public static Object clone(Object source, Map<Class<?>,List<String>> exclude) throws CloneNotSupportedException {
        return copy(source, null, null, null, exclude, false, 1);
    }
    
    public static Object copy(Object source, Object target) throws CloneNotSupportedException {
        return copy(source, target, null, null, null, false);
    }
    
    public static Object copy(Object source, Object target, Map<Class<?>,List<String>> include, boolean empty_to_null) throws CloneNotSupportedException {
        return copy(source, target, null, include, null, empty_to_null);
    }
    
    public static Object copy(Object source, Object target, Map<String,Object> cloneded, Map<Class<?>,List<String>> include, Map<Class<?>,List<String>> exclude, boolean empty_to_null) throws CloneNotSupportedException {
    	return copy(source, target, cloneded, include, exclude, empty_to_null, 1);
    }
    
    /**
     * Depth example: deep 0 shares every value-object property, deep 1 copies one level of them,
     * and a negative depth copies the whole reachable graph.
     */
    public static Object copy(Object source, Object target, Map<String,Object> cloneded, Map<Class<?>,List<String>> include, Map<Class<?>,List<String>> exclude, boolean empty_to_null, int deep) throws CloneNotSupportedException {
    		cloneded = (cloneded==null) ? new HashMap<String,Object>() : cloneded;
    	
    	HwtBeanCopier copier = new HwtBeanCopier(cloneded, include, exclude, empty_to_null, deep);
        Object o = copier.copyDeep(source, target, deep);
        // The memo is cleared once the copy is done, including a map passed in by the caller, so
        // it keeps no references to the copied objects.
        cloneded.clear();
        // With no request in ServiceContext, the thread's copier cache is dropped; inside a
        // request it stays for later copies on the same thread.
        if(ServiceContext._singleton().getRequest()==null){
    		release();
    	}
        return o ;
    }

    /**
     * Requires a non-null source. If target is null, a new instance of the source's resolved class
     * is made, or the one already in the memo is reused.
     */
    public Object copyDeep(Object source, Object target, int deep) throws CloneNotSupportedException {
        Class c = source.getClass();
        // Strips a javassist or CGLIB generated-class suffix from the name so the copier and any
        // new target use the declared class; if that class cannot be loaded, c stays the runtime
        // class.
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
        if(target==null){
            try{
            	// The memo key uses the runtime class name, matching the key HwtConverter builds,
            	// so a source already met returns its existing copy.
            	String key = source.getClass().getName()+"@"+source.hashCode();
                if(contains(key)){
                    target = get(key);
                }
                else{
                    // Both the source and the new target are entered before copying, so a cycle
                    // back to either one resolves to this target.
                    target = c.newInstance();
                    put(source.getClass().getName()+"@"+source.hashCode(), target);
                    put(target.getClass().getName()+"@"+target.hashCode(), target);
                }
            }catch(Exception ex){
                throw new CloneNotSupportedException();
            }
        }
        BeanCopier copier = getCopier(c);
        try {
        	boolean isMVO = false;
        	// isMVO is true only when both objects are MValueObject; HwtConverter then copies
        	// MValueObject properties instead of sharing them.
        	if(source instanceof MValueObject && target instanceof MValueObject){
        		isMVO = true;
        	}
            copier.copy(source, target, new HwtConverter(this,deep,isMVO));
        } catch (Exception e) {
			e.printStackTrace();
			throw new CloneNotSupportedException();
		}
        return target;
    }
    
    /**
     * Builds a small MClass graph and clones it at depth 0. It then prints the hash codes of the
     * original and the copy at each nesting level, showing which levels were copied and which were
     * shared.
     */
    public static void main(String[] args) {
    	MClass mc = new MClass();
    	mc.setMPackage(new MPackage());
    	List l = new ArrayList();
		MProperty p = new MProperty();
		MClass u = new MClass();
		p.setMClass(u);
		u.setMClass(new MClass());
		l.add(p);
		mc.setMPropertyList(l);
		try {
			MClass mc1 = (MClass)mc.clone(0);
			System.out.println("===========0==============");
			System.out.println(mc.hashCode());
			System.out.println(mc1.hashCode());
			System.out.println("===========0==============");
			System.out.println(mc.getMPropertyList().get(0).hashCode());
			System.out.println(mc1.getMPropertyList().get(0).hashCode());
			System.out.println("===========1==============");
			System.out.println(mc.getMPropertyList().get(0).getMClass().hashCode());
			System.out.println(mc1.getMPropertyList().get(0).getMClass().hashCode());
			System.out.println("===========2==============");
			System.out.println(mc.getMPropertyList().get(0).getMClass().getMClass().hashCode());
			System.out.println(mc1.getMPropertyList().get(0).getMClass().getMClass().hashCode());
			System.out.println("===========1==============");
			System.out.println(mc.getMPackage().hashCode());
			System.out.println(mc1.getMPackage().hashCode());
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
    
}
