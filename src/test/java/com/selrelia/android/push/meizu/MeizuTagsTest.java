/*
 * Checks that PushAgent hands each getTags request exactly one Meizu tag status. The agent
 * singleton is cleared and the brand set to Meizu before MeizuRegister.register, so the test
 * starts from a fresh agent on the Meizu channel.
 */
package com.selrelia.android.push.meizu;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.selrelia.android.push.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeizuTagsTest {
    @Test
    public void eachTagQueryIsAnsweredOnceWithEveryTag() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(PushAgent.class, "singleton", null);
        ShadowBuild.setBrand("Meizu");
        MeizuRegister.register(app, "id", "key");
        List<String> answers = new ArrayList<>();
        SubTagsStatus status = new SubTagsStatus();
        status.setCode(BasicPushStatus.SUCCESS_CODE);
        status.setTagList(Arrays.asList(new SubTagsStatus.Tag("101010100"), new SubTagsStatus.Tag("101020100")));
        MeizuPushReceiver receiver = new MeizuPushReceiver();

        // A status with no query waiting reaches no one; the status right after the first query
        // gives 0 with both tags, and the one after that is dropped.
        receiver.onSubTagsStatus(app, status);
        PushAgent.getInstance(app).getTags((code, tags) -> answers.add(code + ":" + tags));
        receiver.onSubTagsStatus(app, status);
        receiver.onSubTagsStatus(app, status);
        PushAgent.getInstance(app).getTags((code, tags) -> answers.add(code + ":" + tags));
        // A null status answers the second query with -1 and null tags.
        receiver.onSubTagsStatus(app, null);

        assertEquals(Arrays.asList("0:[101010100, 101020100]", "-1:null"), answers);
    }
}
