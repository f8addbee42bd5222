/*
 * Evaluates expression strings against a root object, with tagged calls (Macro, LogicKey, sql,
 * sqlMap, hql, exp, api and the $-forms) resolved before the rest goes to OGNL. The public
 * calExpression, calExpressions and getExpression entry points all lead into the private
 * four-argument calExpression. It cuts each tag's calls out of the text, replaces them with
 * placeholder keys such as "sql_1", and computes each call through calFunction. The results are
 * stored in a shared context map under those keys, and each placeholder is later turned into an
 * OGNL "#key" reference or substituted as text. The same map also caches query and service results
 * under "cache_..." keys, so callers that reuse one map across calls share those results. The
 * parseExpression overloads are an older textual path, used by getValue with a List, that only
 * splits on "Macro" and "LogicKey".
 */
package org.evlaren.common.expression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.expression.domain.ExpressionVariableDomain;
import org.evlaren.system.expression.vo.ExpressionVariableVO;

/**
 * Runs inside the BfpDomain infrastructure: it reaches the database through getBfpDao and passes
 * getLoginNo to the macro engine, the variable domain and the service dispatcher.
 */
public class ExpressionDomain extends BfpDomain
{
	/**
	 * parse the Macro expression to OGNL expression
	 * @param expression
	 * @return
	 * @throws BfpException
	 */
	private String parseExpression(String expression) throws BfpException
	{
		// Every piece after the first begins with a macro's argument list, e.g. "a+Macro(X)+1"
		// splits into ["a+", "(X)+1"]; the argument ends at the first ')', so it cannot itself
		// contain parentheses.
		String[] ss = expression.split("Macro");
		
		expression = "";
		for (int i = 0; i < ss.length; i ++)
		{
			if (i == 0) expression += ss[i];
			
			if (i != 0)
			{
				int start = ss[i].indexOf("(");
				int end = ss[i].indexOf(")");
				
				String marcoCode = ss[i].substring(start + 1, end);
				
				MacroDomain macroEngine = getMacroEngine();
				Object marcoValue = macroEngine.getValue(marcoCode);

                //value objects are wrapped by new String()
                if(marcoValue instanceof IBfpValueObject)
                {
                    // The quoted text is the value object's toString(), so OGNL sees a string
                    // literal rather than an object.
                    expression += "new String(\"" + marcoValue + "\")" + ss[i].substring(end + 1);
                }
                else
                {
				    // Other values are pasted in as raw OGNL source, e.g. a macro giving 5 turns
				    // "a+Macro(X)+1" into "a+5+1".
				    expression += marcoValue + ss[i].substring(end + 1);
                }
			}
		}
		
		return expression;
	}
	
	/**
	 * parse the LogicKey expression to OGNL expression
	 * @param expression
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	private String parseExpression(String expression, IBfpValueObject valueObject) throws BfpException
	{
        // Macros are expanded first, so LogicKey arguments and surrounding text already carry
        // macro values when the LogicKey split runs.
        expression = parseExpression(expression);
        String[] ss = expression.split("LogicKey");
		expression = "";
		for (int i = 0; i < ss.length; i ++)
		{
			if (i == 0) expression += ss[i];
			
			if (i != 0)
			{
				int start = ss[i].indexOf("(");
				int end = ss[i].indexOf(")");

                //record the logicKeyList passing into LogicKey
                String logicKeyList = ss[i].substring(start + 1, end);

                //split the logic key properties
                String[] ss1 = logicKeyList.split(",");

                //get the list for the properties and values
                String[] properties = new String[ss1.length];
                Object[] values = new Object[ss1.length];

                //start to calculate the value for the properties
                for (int j = 0; j < ss1.length; j++)
                {
                    properties[j] = ss1[j];
                    // Each property name is evaluated as an expression against the value object,
                    // which gives its current value for the uniqueness query.
                    values[j] = getValue(ss1[j], valueObject);
                }

                // Looks up the oids of stored rows of the same class code whose listed properties
                // equal these values.
                Collection c = getBfpDao().findPropertiesByProperties(valueObject.getMClassValueObjectCode(), new String[]{"oid"}, properties, values, null, null, null);
                if(c != null && !c.isEmpty())
                {
                    // Result is "true" when no row matches or the first match is this object
                    // itself; a match on an unsaved object (no oid) means the key is taken.
                    if(valueObject.getOid() == null) //add a new valueObject, but already exist
                    {
                        expression += "false";
                        continue;
                    }
                    String oid = (String)c.iterator().next();
                    if(oid.equals(valueObject.getOid()))
                    {
                        expression += "true";
                    }
                    else
                    {
                        expression += "false";
                    }
                }
                else
                {
                    expression += "true";
                }
			}
		}
		
		return expression;
	}

    /**
     * parse the LogicKey expression to OGNL expression
     * @param expression
     * @param valueObjects
     * @return
     * @throws BfpException
     */
    private String parseExpression(String expression, List valueObjects) throws BfpException
    {
        expression = parseExpression(expression);
        String[] ss = expression.split("LogicKey");
        expression = "";
        for (int i = 0; i < ss.length; i ++)
        {
            if (i == 0) expression += ss[i];

            if (i != 0)
            {
                int start = ss[i].indexOf("(");
                int end = ss[i].indexOf(")");

                //record the logicKeyList passing into LogicKey
                String logicKeyList = ss[i].substring(start + 1, end);

                //split the logic key properties
                String[] ss1 = logicKeyList.split(",");

                //get the list for the properties and values
                String[] properties = new String[ss1.length];
                Object[] values = new Object[ss1.length];

                //start to calculate the value for the properties
                for (int j = 0; j < ss1.length; j++)
                {
                    properties[j] = ss1[j];
                    // Here each property is evaluated against the whole list, so it is resolved
                    // through the class-code variables that the List overload of getValue sets up.
                    values[j] = getValue(ss1[j], valueObjects);
                }

                // The first list element is the object being checked: its class code picks the
                // table and its oid decides whether a match is itself.
                IBfpValueObject bfpValueObject = (IBfpValueObject)valueObjects.get(0);

                Collection c = getBfpDao().findPropertiesByProperties(bfpValueObject.getMClassValueObjectCode(), new String[]{"oid"}, properties, values, null, null, null);
                if(c != null && !c.isEmpty())
                {
                    if(bfpValueObject.getOid() == null) //add a new valueObject, but already exist
                    {
                        expression += "false" + ss[i].substring(end + 1);
                        continue;
                    }
                    String oid = (String)c.iterator().next();
                    if(oid.equals(bfpValueObject.getOid()))
                    {
                        expression += "true" + ss[i].substring(end + 1);
                    }
                    else
                    {
                        expression += "false" + ss[i].substring(end + 1);
                    }
                }
                else
                {
                    expression += "true" + ss[i].substring(end + 1);
                }
            }
        }

        return expression;
    }
	
	/**
	 * calculate the expression only including the Macro expression,including properties, such as abc.bcd.def
	 * @param expression 
	 * @return 
	 * @throws BfpException
	 */
	public Object getValue(String expression) throws BfpException
	{
		if(expression == null || expression.length() == 0)
		{
			throw new IllegalArgumentException("the expression must not be null!");
		}
        // An empty BfpValueObject serves as root, so only macros and expressions that need no root
        // properties give meaningful values.
        return calExpression(expression, new BfpValueObject());
	}
	
	/**
	 * calculate the expression result by existing macros and root
	 * @param valueObject the calculating expression result root object, must not be null
	 * @param expression the expression string, must not be null
	 * @return the calculating result
	 * @throws BfpException
	 */
	public Object getValue(String expression, Object valueObject) throws BfpException
	{
		if(expression == null || expression.length() == 0)
		{
			throw new IllegalArgumentException("the expression must not be null!");
		}
		if(valueObject == null)
		{
			throw new IllegalArgumentException("the valueObject must not be null!");
		}
        // Same checks and path as the IBfpValueObject overload; Java picks between them by the
        // argument's static type.
        return calExpression(expression, valueObject);
	}
	
	/**
	 * calculate the expression result by existing macros and root
	 * @param valueObject the calculating expression result root object, must not be null
	 * @param expression the expression string, must not be null
	 * @return the calculating result
	 * @throws BfpException
	 */
	public Object getValue(String expression, IBfpValueObject valueObject) throws BfpException
	{
		if(expression == null || expression.length() == 0)
		{
			throw new IllegalArgumentException("the expression must not be null!");
		}
		if(valueObject == null)
		{
			throw new IllegalArgumentException("the valueObject must not be null!");
		}
        return calExpression(expression, valueObject);
	}
	
	/**
	 * calculate the expression result by existing macros and root
	 * @param valueObjects the calculating expression result root object, must not be null
	 * @param expression the expression string, must not be null
	 * @return the calculating result
	 * @throws BfpException
	 */
	public Object getValue(String expression, List valueObjects) throws BfpException
	{
		if(expression == null || expression.length() == 0)
		{
			throw new IllegalArgumentException("the expression must not be null!");
		}
		if(valueObjects == null || valueObjects.size() == 0)
		{
			throw new IllegalArgumentException("the valueObject collection must not be null!");
		}

        // This overload takes the older parseExpression path instead of the tag pipeline used by
        // calExpression.
        expression = parseExpression(expression, valueObjects);
		OgnlContext ognlContext = new OgnlContext();

		// Each object becomes an OGNL context variable named by its class code, so the expression
		// refers to it as #CODE.property; a later object with the same code replaces an earlier
		// one.
		for (Iterator it = valueObjects.iterator(); it.hasNext();)
		{
            IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
            ognlContext.put(bfpValueObject.getMClassValueObjectCode(), bfpValueObject);
		}
		
		try
		{
			return Ognl.getValue(expression, ognlContext);
		}
		catch (OgnlException ognle)
		{
			// OGNL failures are rethrown as BfpException with the OGNL message.
			throw new BfpException(ognle.getMessage(), ognle);
		}
	}

	@Override
    public IBfpDao getBfpDao()
	{
		IBfpDao bfpDao = super.getBfpDao();
		// The flag is set on the returned DAO on every call, so every query made by this class
		// runs with hasCompany false.
		bfpDao.setHasCompany(false);
		
		return bfpDao;
	}

    /**
     * Splits a comma-separated list of expressions and evaluates each in order with the same
     * context and root; a null or empty input gives an empty list, and the results keep the input
     * order.
     */
    public List calExpressions(String expression, Map context, Object root,boolean ognl) throws BfpException{

        List results = new ArrayList();
        if(StringUtils.isEmpty(expression)){
            return results;
        }

        String[] exps = StringUtils.split(expression,"[A-Za-z0-9_]*","","\\(,\"","\\),\"",",");

        for(int i=0;i<exps.length;i++){
            Object o = calExpression(exps[i],context,root,ognl);
            results.add(o);
        }

        return results;
    }

    public List calExpressions(String expression,Object root) throws BfpException{
        // Uses OGNL mode and a fresh context for each element.
        return calExpressions(expression,null,root,true);
    }

    public Object calExpression(String expression,Object root) throws BfpException{
        return calExpression(expression,null,root);
    }

    public Object calExpression(String expression, Map context, Object root) throws BfpException
    {
        return calExpression(expression,context,root,true);
    }

    /**
     * Text mode: tag results are substituted into the expression text and the rest is not run
     * through OGNL.
     */
    public String getExpression(String expression,Object root) throws BfpException{
        return getExpression(expression,null,root);
    }

    public String getExpression(String expression, Map context, Object root) throws BfpException
    {
        Object o  = calExpression(expression,context,root,false);
        // A null result becomes "", so callers always get a string.
        return o==null?"":o.toString();
    }

    /**
     * True only when the whole trimmed string is one "${...}" or one tagged call, e.g. "Macro(A)"
     * is true but "Macro(A)+1" is false because it does not end with ')'.
     */
    public boolean isExpression(String expression){
        if(StringUtils.isEmpty(expression)){
            return false;
        }else{
            expression = expression.trim();
        }

        // ${...}
        if(expression.startsWith("${") && expression.endsWith("}")){
            return true;
        }

        String[] tags = new String[]{"Macro","LogicKey","sql","sqlMap","hql",
                "exp","api",
                "$",
                "$var",
                "$round","$roundup","$rounddown",
                "$pow"
            };
        for(int j=0;j<tags.length;j++){
            String tag = tags[j];
            if((expression.startsWith(tag+"(")) && expression.endsWith(")")){
                return true;
            }
        }
        return false;
    }

    /**
     * replaces every tagged function call (Macro, LogicKey, sql, ..., $var) by its result,
     * then evaluates the remaining expression with OGNL or, if ognl is false, substitutes the
     * results into the expression text.
     */
    private Object calExpression(String expression,Map context,Object root,boolean ognl) throws BfpException
    {
        if(StringUtils.isEmpty(expression)){
            return null;
        }
        // A map is needed because computed placeholder values and query caches are written into
        // it; a caller-supplied map keeps them across calls.
        if(context==null){
            context = new HashMap();
        }
        // Tags are handled in this order, so Macro calls are replaced before LogicKey, sql and
        // later tags see the text. "$" uses braces ("${...}"), and the other $-tags use
        // parentheses.
        String[] colls = {"Macro","LogicKey","sql","sqlMap","hql",
                "exp","api",
                "$",
                "$var",
                "$round","$roundup","$rounddown",
                "$pow"
        };
        // has1 marks an expression that is nothing but one placeholder; has2 marks placeholders
        // embedded in larger text.
        boolean has1 = false;
        boolean has2 = false;
        // DEP(Macro(MCS000000AD),LogicKey(1,2))
        for(int j=0;j<colls.length;j++){
            String tag = colls[j];

            Map<String,String> maptag = null;
            if("$".equals(tag)) {
                // A "$" in a tag is escaped because it is a regex anchor.
                maptag = StringUtils.fetchStringAll(expression,"\\"+tag,"","\\{","\\}",tag+"_");
            }else if(tag.startsWith("$")){
            	maptag = StringUtils.fetchStringAll(expression,"\\"+tag,"","\\(","\\)",tag+"_");
            }else{
            	maptag = StringUtils.fetchStringAll(expression,tag,"","\\(","\\)",tag+"_");
            }

            // The "result" entry holds the text with each call replaced by a placeholder; the
            // remaining entries map each placeholder to the full call text, e.g. "sql_1" to
            // "sql(...)".
            expression = maptag.get("result");
            maptag.remove("result");
            String tagreg = tag+"_\\d+";
            if("$".equals(tag)||tag.startsWith("$")){
            	tagreg = "\\"+tagreg;
            }

            if(maptag.size()>0 && StringUtils.test(expression,tagreg)){

                // A lone placeholder returns the function result directly, so lists, numbers and
                // value objects keep their type instead of passing through OGNL or string
                // conversion.
                if(StringUtils.testEquals(expression,tagreg)) {
                    has1 = true;
                    String key = StringUtils.fetchString(expression,tagreg); // _1
                    String exp = maptag.get(key);
                    return calFunction(exp,context,root,tag);
                }else{
                    has2 = true;
                    // Embedded calls are computed now and stored in the context under their
                    // placeholder key; the loop then goes on with the next tag over the rewritten
                    // text.
                    List<String> l = StringUtils.fetchAllString(expression,tagreg); // [_1,_2]
                    Iterator<String> it = l.iterator();
                    while(it.hasNext()){
                        String key = it.next();
                        String exp = maptag.get(key);
                        Object o = calFunction(exp,context,root,tag);
                        context.put(key,o);
                    }
                }
            }
        }

        if(has1==false && has2){
            // The rewritten text is evaluated again. Placeholders have no call parentheses, so
            // they are not extracted twice, and the second pass reaches the evaluation branch
            // below with their values in the context.
            return calExpression(expression,context,root,ognl);
        }else if(has1==false){

            if(expression.startsWith("^")){ // remove ^ and return obj directly.
            	expression = expression.substring(1);
            	// The remainder is returned as literal text with no evaluation, e.g. "^abc" gives
            	// "abc".
            	return expression;
            }else if(expression.startsWith("~")){ // remove ~ and return obj.toString().
            	expression = expression.substring(1);
                Object o = calExpression(expression,context,root,ognl);
                // The remainder is fully evaluated first and then stringified, with null staying
                // null.
                return o==null?o:o.toString();
            }

            if(ognl){
                try {
                	
                	// The context is never null here; a non-empty one holds placeholder values or
                	// cache entries.
                	if(context!=null && context.size()>0){
                    	// mapping
                    	Iterator<Map.Entry> it = context.entrySet().iterator();
                        while(it.hasNext()){
                            Map.Entry<String,Object> entry = it.next();
                            String key = entry.getKey();
                             // 如果表达式是 abc.sdfdsf dsf, 需要把属性加上前缀
                            key = key.replace("$","\\$").replace("^","\\^").replace("*","\\*").replace("?","\\?").replace("[","\\[").replace("]","\\]");
                            // The key must stand as a whole identifier, not as part of a longer
                            // name. Each hit is rewritten to "#key" so OGNL reads it as a context
                            // variable, e.g. "sql_1 + 1" becomes "#sql_1 + 1".
                            if(StringUtils.test(expression,"(^|[^a-z0-9A-Z_])"+key+"([^a-z0-9A-Z_]|$)")){//测试时,abcd.sdfsdf代表,abcd.这个属性, a.sdfsdf代表a.这个属性
                                List<String> rs = StringUtils.fetchAllString(expression,"(^|[^a-z0-9A-Z_])"+key+"([^a-z0-9A-Z_]|$)");
                                for(int i=0;i<rs.size();i++){ // 替换abcd.这个属性,为#abcd.
                                    expression = StringUtils.replace(expression,rs.get(i),rs.get(i).replace(entry.getKey(),"#"+entry.getKey()));
                                }
                            }
                        }
                        return Ognl.getValue(expression, context, root);
                    }else{
                        // With an empty context only the root's properties are available to the
                        // expression.
                        return Ognl.getValue(expression, root);
                    }

                } catch (OgnlException e) {
                    throw new BfpException(e);
                }
            }else{

                if(context==null || context.size()==0){
                    // Nothing was computed, so the text is returned unchanged.
                    return expression;
                }

                Iterator<Map.Entry> it = context.entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry<String,Object> entry = it.next();
                    for(int j=0;j<colls.length;j++){
                        String tag = colls[j];
                        String tagreg = colls[j]+"_\\d+";
                        if("$".equals(tag)||tag.startsWith("$")){
                        	tagreg = "\\"+tagreg;
                        }
                        // Only placeholder entries are substituted; "cache_..." entries never
                        // match a tag pattern and are skipped.
                        if(StringUtils.testEquals(entry.getKey(),tagreg)){
                            Object obj;
                            try {
                                obj = Ognl.getValue("#"+entry.getKey(), context, root);
                            } catch (OgnlException e) {
                                throw new BfpException(e);
                            }
                            // Value objects are written as JSON and other values by toString(),
                            // with null as "". For example "id=sql_1" with sql_1 = 42 becomes
                            // "id=42".
                            String json = obj==null?"":(obj instanceof IBfpValueObject?Jacksons.instanceSimple().obj2Json(obj):obj.toString());
                            expression = StringUtils.replace(expression,entry.getKey(), json==null?"":json);
                        }
                    }
                }

                return expression;
            }
        }
        return null;
    }

    private Object calFunction(String expression,Map context,Object root,String tag) throws BfpException
    {
        Object o = null;
        // Strips the tag and its opening bracket and the closing bracket, e.g. "${x}" gives "x"
        // and "sql(\"select 1\")" gives "\"select 1\"".
        String exp = expression.substring(tag.length()+1,expression.length()-1);

        if("Macro".equals(tag)) {
            o = calMacro(exp,context,root);
        }else if("LogicKey".equals(tag)) {
            o = calLogicKey(exp,context,root);
        }else if("sql".equals(tag)) {
            o = calSql(exp,context,root);
        }else if("sqlMap".equals(tag)) {
            o = calSqlMap(exp,context,root);
        }else if("hql".equals(tag)) {
            o = calHql(exp,context,root);
        }else if("exp".equals(tag) || "$".equals(tag)) {
            // exp and "$" bodies are evaluated as nested expressions in OGNL mode with the same
            // context.
            o = calExpression(exp,context,root);
        }else if("api".equals(tag)) {
            o = calApi(exp,context,root);
        }else if("$round".equals(tag)||"$roundup".equals(tag)||"$rounddown".equals(tag)||"$pow".equals(tag)) {
        	// $round(12.456,2)
        	String method = tag.substring(1);
        	// Maps onto the static NumberUtils method of the same name through OGNL's
        	// @class@method syntax, e.g. "$round(12.456,2)" becomes
        	// "@org.evlaren.common.util.NumberUtils@round(12.456,2)".
        	exp = "@org.evlaren.common.util.NumberUtils@"+method+"("+exp+")";
        	o = calExpression(exp,context,root);
        }else if("$var".equals(tag)){ // $var("BFPID000000M1F005H")
			// the variable's oid as written, without its quotes
			exp = exp.replaceAll("^[\"']|[\"']$", "");
			ExpressionVariableDomain vardomain = getVariableDomain();
			// The variable record is loaded by primary key; if none is found the result stays
			// null.
			ExpressionVariableVO variable = (ExpressionVariableVO) vardomain.findByPrimaryKey("ExpressionVariableVO", exp);
			if(variable!=null){
				String api = null;
				// An outer variable with a URL is fetched remotely, an inner one with a service is
				// invoked through calApi, and otherwise its stored expression is evaluated; an
				// empty URL or service name gives null.
				if(variable.isOuter() && variable.getUrl()!=null){
					api = variable.getUrl();
					if(StringUtils.isNotEmpty(api)){
						o = calRemoteApi(api,variable.getParam(),context,root);
					}
				}else if(variable.isInner() && variable.getService()!=null){
					api = variable.getService();
					if(StringUtils.isNotEmpty(api)){
						String param = variable.getParam();
						// With no parameter configured, the service receives "#this", which is the
						// root object.
						param = StringUtils.isEmpty(param)?"#this":param;
						exp = "'"+api+"',"+param;
						o = calApi(exp,context,root);
					}
				}else if(variable.getExpression()!=null){
					o = calExpression(variable.getExpression(),context,root);
				}
			}
		}

        return o;
    }

    private Object calMacro(String expression,Map context,Object root) throws BfpException{
        // The argument is evaluated in text mode, so placeholders inside it are substituted before
        // the macro code is looked up.
        Object macro = calExpression(expression,context,root,false);
        if(macro==null){
            throw new IllegalArgumentException("Macro:the arg must not be null!");
        }
        MacroDomain macroEngine = getMacroEngine();
        Object o = macroEngine.getValue(macro.toString());
        // A macro value that is text of the form "new Type(...)" is run through OGNL against the
        // root to build the object; if OGNL fails, the stack trace is printed and the text is
        // returned.
        if(o instanceof String && StringUtils.testEquals((String)o,"new [^\\(]+\\([\\w\\W)]*\\)")){ //new testvo.trvo("bbb","ccc");
            try {
                o = Ognl.getValue((String)o, root);
            } catch (OgnlException e) {
                e.printStackTrace();
            }
        }
        return o;
    }

    private Object calLogicKey(String expression,Map context,Object root) throws BfpException{
        if(root == null)
        {
            throw new IllegalArgumentException("LogicKey:the root must not be null!");
        }
        if(!(root instanceof IBfpValueObject))
        {
            throw new IllegalArgumentException("LogicKey:the root must extends IBfpValueObject!");
        }
        // The argument list is evaluated in text mode, and the resulting text is split on commas
        // into property names.
        Object logics = calExpression(expression,context,root,false);
        if(logics==null){
            throw new IllegalArgumentException("LogicKey:the args must not be null!");
        }
        String logicKeyList = logics.toString();

        //split the logic key properties
        String[] ss1 = logicKeyList.split(",");

        //get the list for the properties and values
        String[] properties = new String[ss1.length];
        Object[] values = new Object[ss1.length];

        //start to calculate the value for the properties
        for (int j = 0; j < ss1.length; j++)
        {
            properties[j] = ss1[j];

            Object obj = calExpression(ss1[j], context, root);
            // Empty-string values are queried as null.
            values[j] = "".equals(obj)?null:obj;
        }

        IBfpValueObject valueObject = (IBfpValueObject)root;
        Collection c = getBfpDao().findPropertiesByProperties(valueObject.getMClassValueObjectCode(), new String[]{"oid"}, properties, values, null, null, null);
        // Returns Boolean true when the key combination is free or belongs to this same object,
        // and false otherwise.
        if(c != null && !c.isEmpty())
        {
            if(valueObject.getOid() == null) //add a new valueObject, but already exist
            {
                return false;
            }
            String oid = (String)c.iterator().next();
            return oid.equals(valueObject.getOid());
        }
        else
        {
            return true;
        }
    }

    private Object calSql(String expression,Map context,Object root) throws BfpException{
        // The first piece is the SQL, which is itself evaluated, so it may be a quoted literal or
        // a computed string; the other pieces are evaluated as bind parameters in order.
        String[] exps = StringUtils.split(expression,"[A-Za-z0-9_]*","","\\(,\"","\\),\"",",");
        String sql = exps[0];
        exps[0] = calExpression(exps[0],context,root).toString();
        sql = exps[0];
        List params = new ArrayList();
        if(exps.length>1){
            for(int i=1;i<exps.length;i++){
                Object param = calExpression(exps[i],context,root);
                params.add(param);
            }
        }
        Object o = null;
        // The key combines the SQL with the parameters' hashCode, so the same SQL with equal
        // parameters reuses the cached rows within one context.
        String key = "cache_sql_"+params.hashCode()+"_"+sql;
        List rs = context==null?null:(List)context.get(key); // 如果值和sql都相等的sql, 取出来的结果应该也是相同的.

        if(rs==null){
            rs = getBfpDao().findBySQL(sql,params.toArray());
            // A null result is cached as an empty list, so later identical calls skip the query
            // and still return null.
            context.put(key,rs==null?new ArrayList():rs);
        }
        // Single-column rows are flattened to their values, and a single remaining element is
        // returned on its own. For example [[5]] gives 5, [[1],[2]] gives [1,2] and [[1,"a"]]
        // gives [1,"a"]; an empty result gives null.
        if(rs!=null && rs.size()>0 ){
            List rs1 = new ArrayList();
            Iterator<List> it = rs.iterator();
            while(it.hasNext()){
                List row = it.next();
                if(row!=null && row.size()==1){
                    rs1.add(row.get(0)); // only add first elem in every row,not List.
                }
            }
            if(rs1.size()>0){ // 如果只有一个字段.
                rs = rs1;
            }
            o = rs;
            if(rs.size()==1){ // 只有一条并且只有一个字段的值返回结果
                o = rs.get(0);
            }
        }
        return o;
    }

    private Object calSqlMap(String expression,Map context,Object root) throws BfpException{
        String[] exps = StringUtils.split(expression,"[A-Za-z0-9_]*","","\\(,\"","\\),\"",",");
        String sql = exps[0];
        exps[0] = calExpression(exps[0],context,root).toString();
        sql = exps[0];
        List params = new ArrayList();
        if(exps.length>1){
            for(int i=1;i<exps.length;i++){
                Object param = calExpression(exps[i],context,root);
                params.add(param);
            }
        }
        Object o = null;
        String key = "cache_sqlMap_"+params.hashCode()+"_"+sql;
        List rs = context==null?null:(List)context.get(key); // 如果值和sql都相等的sql, 取出来的结果应该也是相同的.

        if(rs==null){
            // Rows come back through findBySQLMap and are returned as the list without flattening;
            // an empty result gives null.
            rs = getBfpDao().findBySQLMap(sql,params.toArray());
            context.put(key,rs==null?new ArrayList():rs);
        }
        if(rs!=null && rs.size()>0){
            o = rs;
        }
        return o;
    }

    private Object calHql(String expression,Map context,Object root) throws BfpException{
        String[] exps = StringUtils.split(expression,"[A-Za-z0-9_]*","","\\(,\"","\\),\"",",");
        String hql = exps[0];
        exps[0] = calExpression(exps[0],context,root).toString();
        hql = exps[0];
        List params = new ArrayList();
        int count = 0;
        // hql(hql,p1,p2,p3,count=1)
        if(exps.length>1){
            for(int i=1;i<exps.length;i++){
            	
            	if(StringUtils.test(exps[i], "count\\=\\d+")){
            		// substring(6) skips "count=", so "count=10" limits the query to 10 rows
            		// starting at offset 0.
            		count = NumberUtils.getInt(exps[i].substring(6));
            		continue;
            	}
                Object param = calExpression(exps[i],context,root);
                params.add(param);
            }
        }
        Object o = null;
        String key = "cache_hql_"+params.hashCode()+"_"+hql;
        List rs = context==null?null:(List)context.get(key); // 如果值和hql都相等的hql, 取出来的结果应该也是相同的.

        if(rs==null){
        	if(count>0){
        		rs = getBfpDao().findByHQLPage(hql,params.toArray(),0,count);
        	}else{
        		rs = getBfpDao().findByHQL(hql,params.toArray());
        	}
            context.put(key,rs==null?new ArrayList():rs);
        }
        if(rs!=null && rs.size()>0 ){
            List rs1 = new ArrayList();
            Iterator<Object[]> it = rs.iterator();
            while(it.hasNext()){
                Object row = it.next();
                // HQL single-column rows arrive as one-element Object arrays and are flattened the
                // same way as in calSql.
                if(row!=null && row instanceof Object[] && ((Object[])row).length==1){
                    rs1.add(((Object[])row)[0]); // only add first elem in every row,not List.
                }
            }
            if(rs1.size()>0){ // 如果只有一个字段.
                rs = rs1;
            }
            o = rs;
            if(rs.size()==1){ // 只有一条并且只有一个字段的值返回结果
                o = rs.get(0);
            }
        }
        return o;
    }

    private Object calApi(String expression,Map context,Object root) throws BfpException{
        String[] exps = StringUtils.split(expression,"[A-Za-z0-9_]*","","\\(,\"","\\),\"",",");
        String api = exps[0]; // 'PM0000000082'
        
        // The first argument is evaluated, so a quoted service code or URL becomes plain text.
        exps[0] = calExpression(exps[0],context,root).toString();
        api = exps[0];
        // remote http(s) api
        if(StringUtils.test(api , "^http(s?)://.+")){
        	// 获取参数内容
        	int pos = expression.indexOf(",");
        	// For remote calls the parameters are the raw, unevaluated text after the first comma
        	// of the argument list, later evaluated and parsed as JSON by calRemoteApi.
        	String params = pos>0?expression.substring(pos+1,expression.length()):null;
        	return calRemoteApi(api,params,context,root);
        }
        // service.property
        String property = null;
        // "service.path" invokes the service and then reads the path from its result with OGNL,
        // e.g. "svc.name" reads name from svc's result.
        if(api.contains(".")){
            property = api.substring(api.indexOf(".")+1);
            api = api.substring(0,api.indexOf("."));
        }
        ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean("serviceDispatcher");
        List params = new ArrayList();
        for(int i=1;i<exps.length;i++){
            params.add(calExpression(exps[i],context,root));
        }
        String key = "cache_api_"+params.hashCode()+"_"+ api;
        Object o = context==null?null:context.get(key); // same api and params give the same result

        // A null result is not distinguishable from a cache miss, so services returning null are
        // invoked again on every call.
        if(o==null){
            o = serviceDispatcher.serviceInvoker(getLoginNo(),api,params);
            context.put(key,o);
        }
        if(StringUtils.isNotEmpty(property)){

            try {
                o = Ognl.getValue(property, o);
            } catch (OgnlException e) {
                throw new BfpException(e);
            }

        }
        return o;
    }

    private Object calRemoteApi(String url,String postData,Map context,Object root) throws BfpException{
    	// The URL is evaluated in text mode, so it may contain placeholders or be computed from
    	// the root.
    	String api = getExpression(url,context,root); // #this.url
		Map data = null;
		Object o = null;
    	try{
    		if(StringUtils.isNotEmpty(postData)){
    			String pd = getExpression(postData,context,root);
    			// The post data is evaluated in text mode and must parse as a JSON object; a
    			// failure here becomes a BfpException naming the API and the raw parameters.
    			data = Jacksons.toMap(pd);
    		}
    	}catch(Exception ex){
    		ex.printStackTrace();
            throw new BfpException("远程接口: "+api+", <br>参数错误："+postData);
    	}
    	try{
			String s = null;
			// POST is used when parameters exist, GET otherwise; the response must be a JSON
			// object, and only its "data" field is returned.
			if(data!=null){
				s = HttpUtils.sendPost(api, data);
			}else{
				s = HttpUtils.sendGet(api);
			}
			Map r = Jacksons.toMap(s);
			o = r.get("data");
    	}catch(Exception ex){
    		ex.printStackTrace();
            throw new BfpException("远程接口调用失败: "+api);
    	}
    	return o;
    }

    private MacroDomain getMacroEngine()
    {
    	// The macro engine is a container bean, re-initialised with the current login number each
    	// time it is fetched.
    	MacroDomain macroEngine = (MacroDomain) BeanFactoryUtil._singleton().getBean("macroDomain");
        macroEngine.initial(getLoginNo());
        return macroEngine;
    }
    
    private ExpressionVariableDomain getVariableDomain()
    {
    	ExpressionVariableDomain domain = (ExpressionVariableDomain) BeanFactoryUtil._singleton().getBean("expressionVariableDomain");
    	domain.initial(getLoginNo());
        return domain;
    }
    
    public static void main(String[] args){
    	// Sample run that evaluates a $var lookup with the domain object itself as root and prints
    	// the result.
    	String expression = "$var('BFPID000000M1F005G')";
    	ExpressionDomain ex = new ExpressionDomain();
    	try {
			Object o = ex.calExpression(expression, ex);
			System.out.println(o);
		} catch (BfpException e) {
			e.printStackTrace();
		}
    }
    
    
}
