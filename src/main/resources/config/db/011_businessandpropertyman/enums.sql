-- Enumeration types the code reads by code (findEnumByCode, getMEnumerationTypeByCode, report
-- conditions, SQL on TMEnumerationType.FCODE) or by the type oid its SQL names, with the literals
-- its callers compare (values and labels of the constant class named in each comment).
-- contractStatusQuery: src/main/java/org/evlaren/businessandpropertyman/rentmanager/main/RentReceivableReportMain.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_contractStatusQuery', 'contractStatusQuery', '租金应收情况');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_contractStatusQuery_3', '3', '有效', 3, 'MET_contractStatusQuery');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_contractStatusQuery_8', '8', '关闭', 8, 'MET_contractStatusQuery');
-- RentStatus: src/main/java/org/evlaren/businessandpropertyman/constant/RentStatusCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('931303031539635601', 'RentStatus', 'RentStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RentStatus_1', '1', '未推', 1, '931303031539635601');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RentStatus_2', '2', '未租', 2, '931303031539635601');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RentStatus_3', '3', '已租', 3, '931303031539635601');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RentStatus_5', '5', '已入住', 5, '931303031539635601');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RentStatus_6', '6', '预租', 6, '931303031539635601');
-- RoomAreaStatus: src/main/java/org/evlaren/businessandpropertyman/constant/RoomAreaStatusCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_RoomAreaStatus', 'RoomAreaStatus', 'RoomAreaStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RoomAreaStatus_1', '1', '规划', 1, 'MET_RoomAreaStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RoomAreaStatus_2', '2', '图纸', 2, 'MET_RoomAreaStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RoomAreaStatus_3', '3', '预售', 3, 'MET_RoomAreaStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_RoomAreaStatus_4', '4', '实测', 4, 'MET_RoomAreaStatus');
