-- Enumeration types the code reads by code (findEnumByCode, getMEnumerationTypeByCode, report
-- conditions, SQL on TMEnumerationType.FCODE) or by the type oid its SQL names, with the literals
-- its callers compare (values and labels of the constant class named in each comment).
-- redployType: src/main/java/org/evlaren/hrsystem/constant/redployTypeCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_redployType', 'redployType', 'redployType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_redployType_1', '1', '调动', 1, 'MET_redployType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_redployType_2', '2', '兼职', 2, 'MET_redployType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_redployType_3', '3', '取消兼职', 3, 'MET_redployType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_redployType_4', '4', '薪资调整', 4, 'MET_redployType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_redployType_5', '5', '升职', 5, 'MET_redployType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_redployType_6', '6', '降职', 6, 'MET_redployType');
-- registException: src/main/java/org/evlaren/hrsystem/constant/registExceptionCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_registException', 'registException', 'registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_0', '0', '出勤', 0, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_1', '1', '迟到', 1, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_2', '2', '早退', 2, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_3', '3', '上午未打卡', 3, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_4', '4', '缺勤', 4, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_5', '5', '外出', 5, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_6', '6', '出差', 6, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_7', '7', '请假', 7, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_8', '8', '补录考勤', 8, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_9', '9', '非工作日', 9, 'MET_registException');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_registException_10', '10', '下午未打卡', 10, 'MET_registException');
