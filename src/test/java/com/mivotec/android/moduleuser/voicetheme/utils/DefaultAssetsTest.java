package com.mivotec.android.moduleuser.voicetheme.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.mivotec.android.moduleuser.mytheme.utils.FileUtil;
import com.mivotec.weather.modulesharedsource.base.model.BaseCardConfiguration;
import com.mivotec.weather.modulesharedsource.utils.GSonUtil;
import com.mivotec.weather.modulesharedsource.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/** The bundled default card list and default voice pack, read the way the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class DefaultAssetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultCardConfigNamesTheLifeIndexesAndTheChartFlags() {
        // As CardSettingActivity's reset stores it.
        String json = com.mivotec.weather.modulesharedsource.utils.FileUtil.INSTANCE.getDefaultConfigJson(context);
        SPUtils.INSTANCE.put(context, "card_local_config", json);

        assertEquals(Arrays.asList(2, 100, 1, 6, 16, 3), GSonUtil.INSTANCE.getIndexIdsFromJson(context));
        for (BaseCardConfiguration card : GSonUtil.INSTANCE.configJsonToList(json)) {
            // The hourly and 40-day binders read two flags from each of these cards.
            if (card.getTitle().equals("逐小时预报") || card.getTitle().equals("40天预报")) {
                assertEquals(2, card.getConfigurableItems().size());
            }
        }
    }

    @Test
    public void defaultVoicePackUnpacksAndJoinsIntoOneWave() {
        // Robolectric starts with external storage "removed"; a phone has it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VoicePlayer player = VoicePlayer.getInstance(context, "");
        player.prepareDefault();
        assertTrue(player.checkVoice("putonghuanvsheng"));

        VoiceBuilder builder = new VoiceBuilder(context, "putonghuanvsheng");
        builder.addTempreture(-15); // degree_lingxia, n_10, n_5, degree_sheshidu
        assertTrue(builder.buildVoice());
        File wave = new File(FileUtil.getFilePath(context, "tts"), "outputoutputwave.wav");
        assertEquals(44 + 4 * 3200, wave.length());
    }
}
