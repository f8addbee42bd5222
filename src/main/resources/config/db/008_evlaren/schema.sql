-- Tables of 008_evlaren (H2, MSSQLServer mode; run once on first start after config/db/schema.sql):
-- the tables of its value objects' mappings (T<Name>, columns F<Property>, references holding the
-- other row's FOID) with the columns its given SQL names beside them, and the tables that SQL names
-- that no value object maps.

CREATE TABLE IF NOT EXISTS TBW8_USER (
  FOID VARCHAR(40) NOT NULL PRIMARY KEY,
  FUID VARCHAR(2000)
);
