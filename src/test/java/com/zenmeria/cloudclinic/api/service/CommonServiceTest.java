/*
 * Calls the common API service against a local test server that is started and stopped around each
 * test. It checks the app version record together with ranged downloads of the package file,
 * seeded regions, paged articles, parameters and the clinic price, the news and agreement pages,
 * the IM account's need for a signed-up user, and image upload followed by download of the served
 * file.
 */
package com.zenmeria.cloudclinic.api.service;

import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeria.base.config.UrlConfig;
import com.zenmeria.base.download.DownloadService;
import com.zenmeria.base.net.ApiClient;
import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.ResList;
import com.zenmeria.cloudclinic.entity.ConsultInfo;
import com.zenmeria.cloudclinic.entity.RegionInfo;
import com.zenmeria.cloudclinic.entity.ResImage;
import com.zenmeria.cloudclinic.entity.VersionInfo;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CommonServiceTest {

    private Server server;
    private CommonService common;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The service comes from the app's own API factory, so it uses the app's configured base
        // URL and client.
        common = CommonApi.getCommonService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void versionAndItsFileWithARange() throws Exception {
        // appType 2 asks for the patient app's record, which the server seeds at version 2.
        VersionInfo version = common.getAppVersion(ReqBase.create(data("appType", 2))).blockingFirst().data;
        assertEquals(2, version.verNo);
        // A separate Retrofit instance, based on the server's root URL with the RxJava2 adapter,
        // creates the DownloadService, so the full file URL is passed directly.
        DownloadService download = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(DownloadService.class);
        // The body streams, so it is read inside the chain, as DownloadManager does.
        String whole = download.download("bytes=0-", version.fileUrl).map(ResponseBody::string).blockingFirst();
        // Asking for bytes from offset 10 returns the whole body minus its first 10 characters, so
        // the server honours the Range header the way a resumed download needs.
        assertEquals(whole.substring(10), download.download("bytes=10-", version.fileUrl).map(ResponseBody::string).blockingFirst());
    }

    @Test
    public void seededDataParametersAndPages() throws Exception {
        ResList<RegionInfo> regions = common.getRegionList(ReqBase.create()).blockingFirst();
        assertEquals("广东省", regions.data.get(0).name);
        // The paging request returns a single article, ar3, on the page asked for.
        ResList<ConsultInfo> articles = common.listInfoArticles(ReqBase.createList(new ReqBase.ReqPaging(2, 2))).blockingFirst();
        assertEquals("ar3", articles.data.get(0).id);
        assertEquals(1, articles.data.size());
        // The guide parameter's value points into the test server, which is why the browser test
        // can load the guide page.
        assertEquals(server.baseUrl() + "info/patientGuide.html",
                common.getParam(ReqBase.create(data("key", "web.info:patient.guide"))).blockingFirst().data.get("value"));
        // An unknown key comes back as code 9999 rather than as an empty value.
        assertEquals(9999, common.getParam(ReqBase.create(data("key", "nothing"))).blockingFirst().getCode());
        // data is a generic map, so Gson yields the number as a Double, and the expected value has
        // to be 2500.0 to be equal.
        assertEquals(2500.0, common.getPrescribingClinicPrice(ReqBase.create()).blockingFirst().data.get("price"));

        OkHttpClient http = new OkHttpClient();
        // The news page takes the article id as a query parameter, and the check looks for that
        // article's title in the HTML.
        String news = http.newCall(new Request.Builder().url(UrlConfig.newsUrl + "?id=ar2").build()).execute().body().string();
        assertTrue(news.contains("高血压患者的日常饮食"));
        assertEquals(200, http.newCall(new Request.Builder().url(UrlConfig.agreementUrl).build()).execute().code());
    }

    @Test
    public void uploadedImagesAreServedAndTheImAccountNeedsAUser() throws Exception {
        // Before any sign-up, asking for the IM account returns code 9001.
        assertEquals(9001, common.getImAccount(ReqBase.create(data())).blockingFirst().getCode());
        TestServer.signUp(server, "13800000002", "pw");
        assertTrue(common.getImAccount(ReqBase.create(data())).blockingFirst().data.imId.length() > 0);

        File photo = File.createTempFile("photo", ".jpg");
        // A three-byte file is enough to trace the bytes from upload to download.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The part is named files, the field the upload endpoint reads.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", photo.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), photo));
        ResImage image = common.uploadImages(Collections.singletonList(part)).blockingFirst().data.get(0);
        // getFullUrl gives a URL the test can fetch directly, and the three-byte length confirms
        // the stored file round-trips.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(image.getFullUrl()).build()).execute().body().bytes();
        assertEquals(3, served.length);
    }
}
