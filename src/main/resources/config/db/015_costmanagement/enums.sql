-- Enumeration types the code reads by code (findEnumByCode, getMEnumerationTypeByCode, report
-- conditions, SQL on TMEnumerationType.FCODE) or by the type oid its SQL names, with the literals
-- its callers compare (values and labels of the constant class named in each comment).
-- ApportionType: 015_costmanagement/src/main/java/org/evlaren/costmanagement/constant/ApportionTypeCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_ApportionType', 'ApportionType', '建筑面积');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_ApportionType_1', '1', '建筑面积', 1, 'MET_ApportionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_ApportionType_2', '2', '占地面积', 2, 'MET_ApportionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_ApportionType_3', '3', '可售面积', 3, 'MET_ApportionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_ApportionType_4', '4', '地上建筑面积', 4, 'MET_ApportionType');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_ApportionType_5', '5', '地下建筑面积', 5, 'MET_ApportionType');
-- BA0912141416292903: 015_costmanagement/src/main/java/org/evlaren/costmanagement/constant/BA0912141416292903Con.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_BA0912141416292903', 'BA0912141416292903', 'BA0912141416292903');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_BA0912141416292903_1', '1', '投资收益', 1, 'MET_BA0912141416292903');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_BA0912141416292903_2', '2', '建造收益', 2, 'MET_BA0912141416292903');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_BA0912141416292903_3', '3', '销售收益', 3, 'MET_BA0912141416292903');
-- shareStatus: 015_costmanagement/src/main/java/org/evlaren/costmanagement/constant/shareStatusCon.java
INSERT INTO TMENUMERATIONTYPE (FOID, FCODE, FNAME) VALUES ('MET_shareStatus', 'shareStatus', 'shareStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_shareStatus_-1', '-1', '未统计分摊', -1, 'MET_shareStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_shareStatus_1', '1', '进行中', 1, 'MET_shareStatus');
INSERT INTO TMENUMERATIONLITERAL (FOID, FCODE, FNAME, FID, FMENUMERATIONTYPE) VALUES ('MEL_shareStatus_2', '2', '已完成', 2, 'MET_shareStatus');
