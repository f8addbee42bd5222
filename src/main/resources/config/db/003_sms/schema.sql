-- Tables of 003_sms (H2, MSSQLServer mode; run once on first start after config/db/schema.sql):
-- the tables of its value objects' mappings (T<Name>, columns F<Property>, references holding the
-- other row's FOID) with the columns its given SQL names beside them, and the tables that SQL names
-- that no value object maps.

CREATE TABLE IF NOT EXISTS TSMSTEMPLATE (
  FOID VARCHAR(40) NOT NULL PRIMARY KEY,
  FCREATETIME DATETIME,
  FLASTUPDTIME DATETIME,
  FSTATUS SMALLINT DEFAULT 0,
  FCREATOR VARCHAR(40),
  FCOMPANYOID VARCHAR(40),
  FCODE VARCHAR(2000),
  FENGLISHNAME VARCHAR(2000),
  FNAME VARCHAR(2000),
  FREMARK VARCHAR(2000)
);
-- the SMS queue and the SMS log are the tables the message center's SQL names
-- (MessageCenterDomain: the queue's columns in the order of its insert); the SMS engine sends the
-- queued rows (SmsSendQueueVO) and logs each answer, each message sent up and each delivery report
-- (SmsLogVO: number, text, flag and status as code, name, englishName and remark)
CREATE TABLE IF NOT EXISTS UNITECH_SMS_DUILIE_SEND (
  FOID VARCHAR(40) NOT NULL PRIMARY KEY,
  PHONENO VARCHAR(2000),
  MSG VARCHAR(2000),
  TIME1 DATETIME,
  FCREATETIME DATETIME,
  FLASTUPDTIME DATETIME,
  FCREATOR VARCHAR(40),
  FSTATUS SMALLINT DEFAULT 0,
  FCOMPANYOID VARCHAR(40)
);
CREATE TABLE IF NOT EXISTS UNITECH_SMS_LOG (
  FOID VARCHAR(40) NOT NULL PRIMARY KEY,
  PHONENO VARCHAR(2000),
  MSG VARCHAR(2000),
  TIME1 DATETIME,
  FCREATETIME DATETIME,
  FLASTUPDTIME DATETIME,
  FLAG VARCHAR(20),
  ERRORINFO VARCHAR(2000),
  FCREATOR VARCHAR(40),
  FCOMPANYOID VARCHAR(40),
  FSTATUS SMALLINT DEFAULT 0
);
