/*
 * Hibernate's HQL translator for the program's queries, with an HQL form that this Hibernate does
 * not take given in one it takes: a sum whose right operand is a sub-query, "x + (select y from ...)",
 * is the sub-query of the sum, "(select x + y from ...)" (the sale reminders' date windows:
 * CURRENT_DATE() + (select ps.customerSignTipDays from ProjectSaleParameterVO ps ...)). Other text
 * passes unchanged. Set as hibernate.query.factory_class.
 */
package stubs.h2;

import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.hql.FilterTranslator;
import org.hibernate.hql.QueryTranslator;
import org.hibernate.hql.ast.ASTQueryTranslatorFactory;

public class HqlTranslatorFactory extends ASTQueryTranslatorFactory {

	private static final Pattern SUM_OF_SUBQUERY = Pattern.compile(
			"([A-Za-z_][\\w.]*(?:\\(\\s*\\))?)\\s*\\+\\s*\\(\\s*select\\s+", Pattern.CASE_INSENSITIVE);

	static String translate(String hql) {
		return hql == null ? null : SUM_OF_SUBQUERY.matcher(hql).replaceAll("(select $1 + ");
	}

	public QueryTranslator createQueryTranslator(String queryIdentifier, String queryString, Map filters,
			SessionFactoryImplementor factory) {
		String hql = translate(queryString);
		return super.createQueryTranslator(hql.equals(queryString) ? queryIdentifier : hql, hql, filters, factory);
	}

	public FilterTranslator createFilterTranslator(String queryIdentifier, String queryString, Map filters,
			SessionFactoryImplementor factory) {
		String hql = translate(queryString);
		return super.createFilterTranslator(hql.equals(queryString) ? queryIdentifier : hql, hql, filters, factory);
	}
}
