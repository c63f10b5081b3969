/*
 * Tests DoctorApi calls against a test server that is started before each test and stopped after
 * it. The calls cover first- and second-level departments, doctor search by department, service
 * type and name, and doctor detail with following and unfollowing. It also checks the message
 * returned for an unknown doctor. search builds the request from alternating key/value filters and
 * returns the doctors' names in response order. Comparing that list's toString checks both which
 * doctors match and their order.
 */
package com.zenmeria.cloudclinic.home.api;

import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResData;
import com.zenmeria.cloudclinic.entity.DocDetailInfo;
import com.zenmeria.cloudclinic.entity.DocInfo;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class DoctorApiTest {

    private Server server;
    private DoctorApi doctors;

    @Before
    public void setUp() {
        server = TestServer.start();
        doctors = DoctorRequest.getApi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Filters alternate key and value, for example ("department", "D01", "deptType", "1"), and are
     * passed straight to data.
     */
    private List<String> search(Object... filters) {
        List<String> names = new ArrayList<>();
        for (DocInfo doctor : doctors.searchDoctors(ReqBase.create(data(filters))).blockingFirst().data) {
            names.add(doctor.name);
        }
        return names;
    }

    @Test
    public void departmentsAndSearch() {
        // A page size of 10000 asks for everything in one page. The server has 3 first-level
        // departments.
        assertEquals(3, doctors.getFirstDepts(ReqBase.createList(new ReqBase.ReqPaging(1, 10000))).blockingFirst().data.size());
        assertEquals("消化内科", doctors.getSecondDepts(ReqBase.create(data("parentCode", "D01"))).blockingFirst().data.get(1).name);
        // deptType 1 filters by a first-level code: D01 matches both 张明 and 李华. deptType 2 with
        // the second-level D0102 narrows the result to 李华.
        assertEquals("[张明, 李华]", search("department", "D01", "deptType", "1").toString());
        assertEquals("[李华]", search("department", "D0102", "deptType", "2").toString());
        assertEquals("[张明, 王芳]", search("serviceType", 3).toString());
        assertEquals("[王芳]", search("name", "王").toString());
    }

    @Test
    public void detailAndFollowing() {
        // Signs up before the follow calls. The department test makes no such calls and signs up
        // no one.
        TestServer.signUp(server, "13800000003", "pw");
        DocDetailInfo detail = doctors.getDocDetail(ReqBase.create(data("id", "doc1"))).blockingFirst().data;
        assertEquals("DS-02", detail.serviceList.get(1).code);
        // A new account starts out not following doc1. The flag turns true after addAttention and
        // false again after cancelAttention.
        assertFalse(detail.attention);
        assertTrue(doctors.addAttention(ReqBase.create(data("doctorId", "doc1"))).blockingFirst().isOk());
        assertTrue(doctors.getDocDetail(ReqBase.create(data("id", "doc1"))).blockingFirst().data.attention);
        doctors.cancelAttention(ReqBase.create(data("doctorId", "doc1"))).blockingFirst();
        assertFalse(doctors.getDocDetail(ReqBase.create(data("id", "doc1"))).blockingFirst().data.attention);

        // An unknown id still yields a response, carrying the message 医生不存在 rather than an error.
        ResData<DocDetailInfo> unknown = doctors.getDocDetail(ReqBase.create(data("id", "nobody"))).blockingFirst();
        assertEquals("医生不存在", unknown.getMsg());
    }
}
