-- Enumeration types the code reads by code (findEnumByCode, getMEnumerationTypeByCode, report
-- conditions, SQL on TMEnumerationType.FCODE) or by the type oid its SQL names, with the literals
-- its callers compare (values and labels of the constant class named in each comment).
-- decisionType: 006_evlaren/src/main/java/org/evlaren/workflow/constant/WfDecisionTypeCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_decisionType', 'decisionType', '流程信息常量类：线的决策类型');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_0', '0', '默认值', 0, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_1', '1', '成功', 1, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_2', '2', '拒绝', 2, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_3', '3', '等待', 3, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_5', '5', '加签选择', 5, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_6', '6', '流转选择', 6, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_7', '7', '回退选择', 7, 'MET_decisionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_decisionType_8', '8', '抄送', 8, 'MET_decisionType');
-- status: 006_evlaren/src/main/java/org/evlaren/common/constant/StatusCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MEnumType000000002', 'status', 'status');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_status_1', '1', '保存', 1, 'MEnumType000000002');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_status_2', '2', '提交', 2, 'MEnumType000000002');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_status_3', '3', '有效', 3, 'MEnumType000000002');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_status_4', '4', '回收', 4, 'MEnumType000000002');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_status_7', '7', '作废', 7, 'MEnumType000000002');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_status_8', '8', '关闭', 8, 'MEnumType000000002');
