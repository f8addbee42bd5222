-- Enumeration types the code reads by code (findEnumByCode, getMEnumerationTypeByCode, report
-- conditions, SQL on TMEnumerationType.FCODE) or by the type oid its SQL names, with the literals
-- its callers compare (values and labels of the constant class named in each comment).
-- TimeDimension: src/main/java/org/evlaren/newoperationmanagement/constant/TimeDimensionCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_TimeDimension', 'TimeDimension', '根据主键得到显示事物的名称');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_TimeDimension_1', '1', '年度', 1, 'MET_TimeDimension');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_TimeDimension_2', '2', '月份', 2, 'MET_TimeDimension');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_TimeDimension_3', '3', '整盘', 3, 'MET_TimeDimension');
