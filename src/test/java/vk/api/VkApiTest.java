/*
 * Checks the API client that ApiClientFactory builds against a MockWebServer holding one canned
 * reply per test. The tests cover how a call goes on the wire, how a wall reply with mixed
 * attachments and a repost is parsed, and how an error envelope with a captcha reaches the caller.
 * The base URL and token are set before the client is built and cleared after each test.
 */
package vk.api;

import static org.junit.Assert.*;

import api3.ApiException;
import api3.ApiResponse;
import api3.ItemsApiResponse;
import app.api.ApiClientFactory;
import app.quiz.Question;
import app.state.AppState;
import attachments.Attachment;
import attachments.PhotoAttachment;
import attachments.VideoAttachment;
import di.NetworkModule;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import models.Post;
import models.User;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VkApi that ApiClientFactory builds, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class VkApiTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, started
     * and shut down around it.
     */
    private final MockWebServer server = new MockWebServer();
    private VkApi api;

    @Before
    public void setUp() throws Exception {
        server.start();
        AppState.accessToken = "token-1";
        // Set before createVkApi so that the client built there sends its requests to this server.
        System.setProperty(ApiClientFactory.BASE_URL_SETTING, server.url("/method/").toString());
        api = ApiClientFactory.createVkApi(new NetworkModule());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that later test classes in the same JVM keep neither this server's URL nor
        // the token.
        System.clearProperty(ApiClientFactory.BASE_URL_SETTING);
        AppState.accessToken = null;
        server.shutdown();
    }

    @Test
    public void callSendsItsFieldsWithTokenAndVersion() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"response\":{\"count\":1,\"items\":[{\"id\":7,\"first_name\":\"Ann\",\"last_name\":\"Lee\"}]}}"));
        // The suspending API method is called from Java through runBlocking, with the continuation
        // passed by hand.
        ItemsApiResponse<User> reply = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> api.getFriends("sex", 1000, 5, cont));
        RecordedRequest request = server.takeRequest();
        assertEquals("/method/friends.get", request.getPath());
        assertEquals("POST", request.getMethod());
        // Fields go form-encoded in the order of the method's arguments, followed by access_token
        // taken from AppState and the version 5.102.
        assertEquals("fields=sex&count=1000&offset=5&access_token=token-1&v=5.102", request.getBody().readUtf8());
        assertEquals(1, reply.getResponse().getCount());
        assertEquals("Ann Lee", reply.getResponse().getItems().get(0).getSecret());
    }

    @Test
    public void wallReplyParsesAttachmentsAndRepost() throws Exception {
        String photo = "{\"type\":\"photo\",\"photo\":{\"id\":11,\"owner_id\":5,\"sizes\":[{\"type\":\"s\",\"url\":\"http://img/s\",\"width\":75},{\"type\":\"x\",\"url\":\"http://img/x\",\"width\":604}]}}";
        String video = "{\"type\":\"video\",\"video\":{\"id\":12,\"owner_id\":5,\"title\":\"Clip\",\"image\":[{\"url\":\"http://img/v\",\"width\":320,\"height\":240}]}}";
        String poll = "{\"type\":\"poll\",\"poll\":{\"question\":\"Tea?\",\"answers\":[{\"text\":\"Yes\",\"rate\":75.0},{\"text\":\"No\",\"rate\":25.0}]}}";
        String link = "{\"type\":\"link\",\"link\":{\"url\":\"http://example.org\",\"title\":\"Page\"}}";
        String repost = "{\"id\":3,\"owner_id\":9,\"from_id\":9,\"text\":\"original\",\"attachments\":[" + photo + "]}";
        server.enqueue(new MockResponse().setBody("{\"response\":{\"count\":40,\"items\":["
                + "{\"id\":1,\"owner_id\":5,\"from_id\":5,\"date\":100,\"text\":\"hi\",\"attachments\":[" + photo + "," + video + "," + poll + "," + link + "]},"
                + "{\"id\":2,\"owner_id\":5,\"from_id\":5,\"date\":90,\"text\":\"\",\"copy_history\":[" + repost + "]}]}}"));
        ItemsApiResponse<Post> reply = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> api.getWall(5, null, 1, 100, null, cont));

        assertEquals(40, reply.getResponse().getCount());
        Post post = reply.getResponse().getItems().get(0);
        Attachment[] attachments = post.getAttachments();
        assertEquals(4, attachments.length);
        // Of the two sizes, 75 and 604 wide, asking for 600 yields the 604-wide one.
        assertEquals("http://img/x", ((PhotoAttachment) attachments[0]).getUrlNearWidth(600));
        assertEquals("Clip", ((VideoAttachment) attachments[1]).getTitle());
        // The poll attachment comes out as a Question, read through public fields rather than
        // getters.
        assertEquals("Tea?", ((Question) attachments[2]).question);
        // A delta of 0 demands that the parsed rate be exactly 75.
        assertEquals(75.0f, ((Question) attachments[2]).answers.get(0).getRate(), 0f);

        // The second post has only copy_history; its shared post is parsed as a full Post with its
        // own photo attachment.
        Post shared = reply.getResponse().getItems().get(1).getCopyHistory().get(0);
        assertEquals("original", shared.getText());
        assertEquals(11, ((PhotoAttachment) shared.getAttachments()[0]).getId());
    }

    @Test
    public void captchaErrorReachesTheCaller() throws Exception {
        // Error 14 comes with a captcha sid and image. The call must still return normally, with a
        // null response and the error kept in getError.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"error_code\":14,\"error_msg\":\"Captcha needed\","
                + "\"captcha_sid\":\"548\",\"captcha_img\":\"http://localhost/captcha.php?sid=548\"}}"));
        ApiResponse<Integer> reply = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> api.leaveGroup(31, cont));
        assertNull(reply.getResponse());
        ApiException error = reply.getError();
        assertEquals(ApiException.CODE_CAPTCHA_NEEDED, error.getCode());
        assertEquals("548", error.getCaptchaSid());
        assertEquals("http://localhost/captcha.php?sid=548", error.getCaptchaImgUrl());
    }
}
