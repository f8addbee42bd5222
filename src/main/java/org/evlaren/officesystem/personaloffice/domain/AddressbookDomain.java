/*
 * Reads and saves address book entries. findByAddressBook runs one HQL query through the DAO. save
 * gives the entry a freshly generated code through setObjectCode, then hands it to
 * GeneralBasicDataDomain. setObjectCode gets its JDBC connection from a separately opened
 * Hibernate session.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.sql.Connection;
import java.util.Collection;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.template.vo.IGeneralBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class AddressbookDomain extends GeneralBasicDataDomain implements IAddressbookDomain {

    public Collection findByAddressBook(String addressTypeId) throws BfpException {
        Collection AddressList = null;
        StringBuilder hql = new StringBuilder();
        // A % is appended to the id, so any book type whose struId begins with it matches: "01"
        // matches "01" and "0103". Rows are then limited to those the current user created or
        // whose type has isPublic=1.
        hql.append("from AddressbookVO avo where avo.bookType.struId like ? and (avo.creator.oid=?"
                + " or avo.bookType.isPublic=1)");
        AddressList = getBfpDao().findByHQL(hql.toString(),
                new Object[] {addressTypeId + "%", this.getUser().getOid()});
        return AddressList;
    }

    private void setObjectCode(IGeneralBasicDataVO valueObject) {
        BfpDao bfpDao = (BfpDao) getBfpDao();
        SessionFactory sessionFactory = bfpDao.getSessionFactory();
        Session session = sessionFactory.openSession();
        Connection connection = session.connection();
        try {
            /**
             * 设置编码
             */
            String code = ObjectIdGenerator.generateId(connection);
            valueObject.setCode(code);
        } catch (BfpException ex1) {
            ex1.printStackTrace();
        } finally {
            session.close();
        }
    }

    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        // No operation status is checked here, so a new code is generated on every save, updates
        // included.
        setObjectCode((IGeneralBasicDataVO) valueObject);
        return super.save(valueObject);
    }

}
