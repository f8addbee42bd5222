-- Tables of 001_org (H2, MSSQLServer mode; run once on first start after config/db/schema.sql):
-- the tables of its value objects' mappings (T<Name>, columns F<Property>, references holding the
-- other row's FOID) with the columns its given SQL names beside them, and the tables that SQL names
-- that no value object maps.

CREATE TABLE IF NOT EXISTS TCERTIFICATE_TO_HISTORY (
  FCREATETIME DATETIME,
  FDATA VARCHAR(2000),
  FVOUCHEROID VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS TFINANCECOLLECTVOUCHER_PAY_INFO (
  FVOUCHEROID VARCHAR(40),
  FPAYER VARCHAR(2000),
  FPAYERID VARCHAR(2000)
);
CREATE TABLE IF NOT EXISTS TROOM_NC_HWT (
  FCODE VARCHAR(2000),
  FNAME VARCHAR(2000),
  FNCID VARCHAR(2000),
  FROOM VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS TCUSTOMER_NC_HWT (
  voucherOid VARCHAR(40),
  name VARCHAR(2000),
  code VARCHAR(2000),
  classCode VARCHAR(2000),
  ncCustomerCode VARCHAR(2000),
  ncCustomerId VARCHAR(2000)
);

-- the integration settings WSClient reads (select * from T_C_APIParams where [key] like 'esb_%'
-- or [key] like 'sync_%'; a value in {} or [] is JSON), e.g. esb_ftp, the FTP store of attachments
CREATE TABLE IF NOT EXISTS T_C_APIPARAMS ("key" VARCHAR(200) NOT NULL PRIMARY KEY, "value" VARCHAR(4000));
