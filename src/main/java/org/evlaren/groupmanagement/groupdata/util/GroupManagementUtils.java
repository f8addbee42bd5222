/*
 * Checks that a code and a name are not already used by another row of a given entity, either
 * within one company or within one company-and-project pair, and throws BfpException on the first
 * clash. Both overloads fetch the "bfpDao" bean for the current login and build HQL strings with
 * StringBuilder. They pass every value except the entity name through quote and run the strings
 * with findByHQL. The code query runs before the name query on every path, so when both clash only
 * the code message is thrown. The seven-argument overload adds an update mode, opr == 2, that
 * leaves the row's own oid out of the search.
 */
package org.evlaren.groupmanagement.groupdata.util;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;

public class GroupManagementUtils {
    /**
     * Insert-style check with no row to exclude. vo is the entity name written straight after
     * "from", company and project are oids, and name and code are the values that must be unique.
     */
    public static void filtrationCompanyAndProject(
            String company,
            String project,
            String vo,
            String name,
            String code)
            throws BfpException {
        // The DAO is looked up on every call and bound to the login number of the current
        // ServiceContext, so the check depends on that singleton being available.
        BfpDao dao =
                (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
                        "bfpDao",
                        ServiceContext._singleton().getLogInNo());

        // A null or empty company skips every query, so the method returns without checking
        // anything.
        if ((company == null) || "".equals(company)) {

        } else {
            // With no project the uniqueness scope is the whole company; with one, the same code
            // may recur in other projects of that company.
            if ((project == null) || "".equals(project)) {
                // Example: company "C1", vo "AptitudeVO" and code "01" give " from AptitudeVO vo
                // where vo.company.oid='C1' and vo.code='01' ".
                String hql1 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("'").append(" and vo.code='").append(
                                quote(code)).append("' ").toString();
                String hql2 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("'").append(" and vo.name='").append(
                                quote(name)).append("' ").toString();
                // Runs the code query (hql1); any returned row means the code is taken and ends
                // the method with the code message.
                List listName = dao.findByHQL(hql1);
                if (listName.size() > 0) {
                    throw new BfpException("该编码已经存在，不能重复!");
                }
                // Reached only when the code is free; any row here means the name is taken.
                List listCode = dao.findByHQL(hql2);
                if (listCode.size() > 0) {
                    throw new BfpException("该名称已经存在，不能重复!");
                }
            } else {
                // Both strings add vo.project.oid, so only rows of the same company and project
                // count as clashes.
                String hql1 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("' and vo.project.oid='").append(
                                quote(project)).append("'").append(" and vo.code='").append(
                                quote(code)).append("' ").toString();
                String hql2 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("' and vo.project.oid='").append(
                                quote(project)).append("'").append(" and vo.name='").append(
                                quote(name)).append("' ").toString();
                // Same order as the company-only branch: code first, then name.
                List listName = dao.findByHQL(hql1);
                if (listName.size() > 0) {
                    throw new BfpException("该编码已经存在，不能重复!");
                }
                List listCode = dao.findByHQL(hql2);
                if (listCode.size() > 0) {
                    throw new BfpException("该名称已经存在，不能重复!");
                }
            }
        }

    }

    /**
     * Same checks with an operation flag: opr == 2 is treated as an update of row oid, and any
     * other value gets the insert-style queries. Only the company-only branch puts the clashing
     * code or name in brackets inside the message.
     */
    public static void filtrationCompanyAndProject(
            String oid,
            short opr,
            String company,
            String project,
            String vo,
            String name,
            String code)
            throws BfpException {
        // Same per-call DAO lookup as the other overload.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
                ServiceContext._singleton().getLogInNo());
        // A null or empty company again returns with no query run.
        if ((company == null) || "".equals(company)) {

        } else {
            if ((project == null) || "".equals(project)) {
                String hql1 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("'").append(" and vo.code='").append(
                                quote(code)).append("' ").toString();
                String hql2 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("'").append(" and vo.name='").append(
                                quote(name)).append("' ").toString();
                // Example: editing row "A" whose code stays "01" adds vo.oid!='A', so row A no
                // longer matches itself and the save passes unless another row holds "01".
                if (opr == 2) {
                    String updateHql1 =
                            new StringBuilder(" from ").append(vo).append(" vo where vo.oid!='").append(
                                    quote(oid)).append("' and vo.company.oid='").append(quote(company)).append(
                                    "'").append(" and vo.code='").append(quote(code)).append("' ").toString();
                    String updateHql2 =
                            new StringBuilder(" from ").append(vo).append(" vo where vo.oid!='").append(
                                    quote(oid)).append("' and vo.company.oid='").append(quote(company)).append(
                                    "'").append(" and vo.name='").append(quote(name)).append("' ").toString();

                    List listName = dao.findByHQL(updateHql1);
                    if (listName.size() > 0) {
                        // The code is appended as given, not through quote, because it goes into
                        // message text rather than HQL.
                        throw new BfpException(new StringBuilder("该编码[").append(code)
                                .append("]已经存在，不能重复!").toString());
                    }
                    List listCode = dao.findByHQL(updateHql2);
                    if (listCode.size() > 0) {
                        throw new BfpException(new StringBuilder("该名称[").append(name)
                                .append("]已经存在，不能重复!").toString());
                    }
                } else {
                    // Non-update path: the row's own oid is not excluded, matching the first
                    // overload's company-only queries.
                    List listName = dao.findByHQL(hql1);
                    if (listName.size() > 0) {
                        throw new BfpException(new StringBuilder("该编码[").append(code)
                                .append("]已经存在，不能重复!").toString());
                    }
                    List listCode = dao.findByHQL(hql2);
                    if (listCode.size() > 0) {
                        throw new BfpException(new StringBuilder("该名称[").append(name)
                                .append("]已经存在，不能重复!").toString());
                    }
                }
            } else {
                // Project-scoped strings used by the non-update path further down.
                String hql1 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("' and vo.project.oid='").append(
                                quote(project)).append("'").append(" and vo.code='").append(
                                quote(code)).append("' ").toString();
                String hql2 =
                        new StringBuilder(" from ").append(vo).append(" vo where vo.company.oid='").append(
                                quote(company)).append("' and vo.project.oid='").append(
                                quote(project)).append("'").append(" and vo.name='").append(
                                quote(name)).append("' ").toString();
                // Update mode within the project scope: the own oid is excluded, and company and
                // project must both match.
                if (opr == 2) {
                    String updateHql1 =
                            new StringBuilder(" from ").append(vo).append(" vo where vo.oid!='").append(
                                    quote(oid)).append("' and vo.company.oid='").append(quote(company)).append(
                                    "' and vo.project.oid='").append(quote(project)).append("' ").append(
                                    " and vo.code='").append(quote(code)).append("' ").toString();
                    String updateHql2 =
                            new StringBuilder(" from ").append(vo).append(" vo where vo.oid!='").append(
                                    quote(oid)).append("' and vo.company.oid='").append(quote(company)).append(
                                    "' and vo.project.oid='").append(quote(project)).append("' ").append(
                                    " and vo.name='").append(quote(name)).append("' ").toString();

                    List listName = dao.findByHQL(updateHql1);
                    if (listName.size() > 0) {
                        // Plain message here, without the bracketed value used in the company-only
                        // branch.
                        throw new BfpException("该编码已经存在，不能重复!");
                    }
                    List listCode = dao.findByHQL(updateHql2);
                    if (listCode.size() > 0) {
                        throw new BfpException("该名称已经存在，不能重复!");
                    }
                } else {
                    // Insert-style project check, the same queries as the first overload's project
                    // branch.
                    List listName = dao.findByHQL(hql1);
                    if (listName.size() > 0) {
                        throw new BfpException("该编码已经存在，不能重复!");
                    }
                    List listCode = dao.findByHQL(hql2);
                    if (listCode.size() > 0) {
                        throw new BfpException("该名称已经存在，不能重复!");
                    }
                }
            }
        }

    }

    // Doubles single quotes so a value cannot break out of an HQL string literal
    private static String quote(String value) {
        // Doubling turns O'Brien into O''Brien. A null value stays null, and StringBuilder then
        // appends the text "null", so a null code is compared against that literal word.
        return value == null ? null : value.replace("'", "''");
    }
}
