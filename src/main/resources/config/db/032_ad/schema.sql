-- Tables of 032_ad (H2, MSSQLServer mode; run once on first start after config/db/schema.sql):
-- the tables of its value objects' mappings (T<Name>, columns F<Property>, references holding the
-- other row's FOID) with the columns its given SQL names beside them, and the tables that SQL names
-- that no value object maps.

CREATE TABLE IF NOT EXISTS TADDOMAIN (
  FOID VARCHAR(40) NOT NULL PRIMARY KEY,
  FCREATETIME DATETIME,
  FLASTUPDTIME DATETIME,
  FSTATUS SMALLINT DEFAULT 0,
  FCREATOR VARCHAR(40),
  FCOMPANYOID VARCHAR(40),
  FBASEPATH VARCHAR(8000),
  FCODE VARCHAR(2000),
  FENGLISHNAME VARCHAR(2000),
  FNAME VARCHAR(2000),
  FREMARK VARCHAR(2000)
);
