/*
 * Static entry points that prepare the shared DefaultVIDGenerator and run it. The voucher overload
 * looks up the config for the voucher's class through VIDConfigDao, returns the voucher's existing
 * ID when that class does not auto-generate, and otherwise sets config, connection, current time
 * and voucher before generating; the config overload skips both the lookup and the voucher. Both
 * are static synchronized on the same class, so their set-then-generate sequences on the shared
 * instance do not interleave.
 */
package org.evlaren.common.vidgenerate;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.evlaren.common.vidgenerate.core.VIDConfig;
import org.evlaren.common.vidgenerate.dao.VIDConfigDao;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;

public class VIDGenerator {

  /**
   * 为给定的VoucherVO生成编号
   * @param voucherVO
   * @param connection
   */
  public static synchronized String generateVID(IVoucherVO voucherVO, Connection connection) throws BfpException {
    DefaultVIDGenerator defaultVIDGenerator;
    // A voucher with no class generates without any config lookup.
    if (voucherVO.getMClass() == null) {
        defaultVIDGenerator = DefaultVIDGenerator._singleton();
      defaultVIDGenerator.setConnection(connection);
      defaultVIDGenerator.setCurrentTime(new Timestamp(System.currentTimeMillis()));
      defaultVIDGenerator.setVoucherVO(voucherVO);
      return defaultVIDGenerator.generateVID();
    }
    //若此类型的单据编号不需要自动生成
    if (!voucherVO.getMClass().isAutoGenerateVId())
      return voucherVO.getVoucherID();
   defaultVIDGenerator = DefaultVIDGenerator._singleton();

    VIDConfig vIDConfig;
    try {
      VIDConfigDao vIDConfigDao = new VIDConfigDao();
      // The config is fetched by the class oid on the caller's connection; an SQL error surfaces
      // as BfpException.
      vIDConfig = (VIDConfig) vIDConfigDao.findByMClass(connection,
          voucherVO.getMClass().getOid());
      defaultVIDGenerator.setVIDConfig(vIDConfig);
    } catch (SQLException e) {
      throw new BfpException("Can not get the VIDConfig.");
    }
    defaultVIDGenerator.setConnection(connection);
    defaultVIDGenerator.setCurrentTime(new Timestamp(System.currentTimeMillis()));
    defaultVIDGenerator.setVoucherVO(voucherVO);
    return defaultVIDGenerator.generateVID();
  }

  /**
   * 按给定的VIDConfig生成编号
   * @param vIDConfig
   * @param connection
   */
  public static synchronized String generateVID(VIDConfig vIDConfig,
                                                Connection connection) throws
      BfpException {

    // A null config yields null instead of an ID.
    if (vIDConfig == null) return null;
    DefaultVIDGenerator defaultVIDGenerator = DefaultVIDGenerator._singleton();
    defaultVIDGenerator.setVIDConfig(vIDConfig);
    defaultVIDGenerator.setConnection(connection);
    defaultVIDGenerator.setCurrentTime(new Timestamp(System.currentTimeMillis()));
    return defaultVIDGenerator.generateVID();
  }
}
