/*
 * Hibernate's HQL translator for the program's queries, with an HQL form that this Hibernate does
 * not take given in one it takes: a sum whose right operand is a sub-query, "x + (select y from ...)",
 * is the sub-query of the sum, "(select x + y from ...)" (the sale reminders' date windows:
 * CURRENT_DATE() + (select ps.customerSignTipDays from ProjectSaleParameterVO ps ...)); a comparison
 * through a collection of the entity its alias names, "DraftDocumentVO.delivery.deptentid = 'x'" (an
 * implicit join that this translator refuses as an "illegal attempt to dereference collection"), is
 * "exists (from DraftDocumentVO.delivery delivery_element where delivery_element.deptentid = 'x')".
 * Other text passes unchanged.
 * Set as hibernate.query.factory_class.
 */
package stubs.h2;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.hql.FilterTranslator;
import org.hibernate.hql.QueryTranslator;
import org.hibernate.hql.ast.ASTQueryTranslatorFactory;

public class HqlTranslatorFactory extends ASTQueryTranslatorFactory {

	private static final Pattern SUM_OF_SUBQUERY = Pattern.compile(
			"([A-Za-z_][\\w.]*(?:\\(\\s*\\))?)\\s*\\+\\s*\\(\\s*select\\s+", Pattern.CASE_INSENSITIVE);

	private static final Pattern THROUGH_COLLECTION = Pattern.compile("\\b([A-Za-z_]\\w*)\\.([A-Za-z_]\\w*)\\.([A-Za-z_]\\w*)\\s*=\\s*('[^']*'|\\?)");

	/** The collection's own properties, which HQL takes on a collection path (x.lines.size = ?). */
	private static final Pattern COLLECTION_PROPERTIES = Pattern.compile("size|elements|indices|maxIndex|minIndex|maxElement|minElement");

	static String translate(String hql) {
		return hql == null ? null : SUM_OF_SUBQUERY.matcher(hql).replaceAll("(select $1 + ");
	}

	/** The comparisons through a collection of the entity named as alias, as sub-queries over it. */
	static String translate(String hql, SessionFactoryImplementor factory) {
		hql = translate(hql);
		Matcher m = THROUGH_COLLECTION.matcher(hql);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			boolean collection = !COLLECTION_PROPERTIES.matcher(m.group(3)).matches()
					&& factory.getCollectionMetadata(factory.getImportedClassName(m.group(1)) + "." + m.group(2)) != null;
			String element = m.group(2) + "_element";
			m.appendReplacement(sb, Matcher.quoteReplacement(collection ? "exists (from " + m.group(1) + "." + m.group(2) + " " + element
					+ " where " + element + "." + m.group(3) + " = " + m.group(4) + ")" : m.group()));
		}
		return m.appendTail(sb).toString();
	}

	public QueryTranslator createQueryTranslator(String queryIdentifier, String queryString, Map filters,
			SessionFactoryImplementor factory) {
		String hql = translate(queryString, factory);
		return super.createQueryTranslator(hql.equals(queryString) ? queryIdentifier : hql, hql, filters, factory);
	}

	public FilterTranslator createFilterTranslator(String queryIdentifier, String queryString, Map filters,
			SessionFactoryImplementor factory) {
		String hql = translate(queryString);
		return super.createFilterTranslator(hql.equals(queryString) ? queryIdentifier : hql, hql, filters, factory);
	}
}
