/*
 * Assigns a generated code to new tree-structured records before TreeBasicDataDomain saves them.
 * save calls setObjectCode only when the operation status is 1. setObjectCode opens its own
 * Hibernate session to get the JDBC connection that ObjectIdGenerator needs.
 */
package org.evlaren.officesystem.personaloffice.domain;

import java.sql.Connection;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class AddressBookTypeDomain extends TreeBasicDataDomain implements IAddressBookTypeDomain {

    private void setObjectCode(ITreeBasicDataVO valueObject) {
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
            // If generation fails, the exception is only printed and the code stays unset; save
            // still goes on.
            ex1.printStackTrace();
        } finally {
            // The session is closed in finally, so it is released on both the success and the
            // failure path.
            session.close();
        }
    }

    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        // 仅新增时生成编码
        if (valueObject.getOprStatus() == 1) {
            setObjectCode((ITreeBasicDataVO) valueObject);
        }
        return super.save(valueObject);
    }

}
