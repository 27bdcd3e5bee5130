/*
 * Creates one instance of each filter class and checks that its vertex and fragment shader sources
 * pass glslangValidator. Each source is written to a file in a fresh temporary directory and the
 * validator runs as an external process. A nonzero exit fails the test, and the validator's output
 * goes into the failure message. The test needs glslangValidator on the PATH; without it, starting
 * the process throws and the test errors.
 */
package com.brilavo.squarelite.lib.filter.gpu.core;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.brilavo.squarelite.lib.filter.gpu.adjust.*;
import com.brilavo.squarelite.lib.filter.gpu.effect.OpacityFilter;
import com.brilavo.squarelite.lib.filter.gpu.effect.SharpenFilter;
import com.brilavo.squarelite.lib.filter.gpu.extra.ColorBlendFilter;
import com.brilavo.squarelite.lib.filter.gpu.extra.InvertFilter;
import com.brilavo.squarelite.lib.filter.gpu.extra.ToneCurveFilter;
import com.brilavo.squarelite.lib.filter.gpu.material.MaterialFilter;
import com.brilavo.squarelite.lib.filter.gpu.mix.LookupFilter;
import com.brilavo.squarelite.lib.filter.gpu.mix.MixFilter;
import com.brilavo.squarelite.lib.filter.gpu.mix.SoftLightFilter;
import com.brilavo.squarelite.lib.filter.gpu.mix.VignetteFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /** Every filter's shaders pass glslangValidator as GLSL ES 1.00 (Debian's glslang-tools). */
    @Test
    public void shadersAreValidGlslEs100() throws Exception {
        // A single curve point shared by the two filters whose constructors take one.
        PointF curve = new PointF(0f, 1f);
        List<Filter> filters = Arrays.asList(new Filter(), new FilterGroup(new ArrayList<>()),
                new BrightnessFilter(0), new ContrastFilter(1), new ExposureFilter(0), new GammaFilter(1),
                new HighlightShadowFilter(0), new HueFilter(0), new RGBFilter(1, 1, 1),
                new SaturationFilter(1), new ToneFilter(0, 1), new WhiteBalanceFilter(5000, 0),
                new OpacityFilter(), new SharpenFilter(), new ColorBlendFilter(curve, 1, 1),
                new InvertFilter(), new ToneCurveFilter(curve, 1, 1), new MaterialFilter(),
                new LookupFilter(), new MixFilter(), new SoftLightFilter(), new VignetteFilter());
        // Files are named after the class with a .vert or .frag extension, because
        // glslangValidator picks the shader stage from the file extension.
        File dir = Files.createTempDirectory("shaders").toFile();
        for (Filter filter : filters) {
            String name = filter.getClass().getSimpleName();
            check(new File(dir, name + ".vert"), filter.vertexShader);
            check(new File(dir, name + ".frag"), filter.fragmentShader);
        }
    }

    private static void check(File file, String source) throws Exception {
        Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
        // Merging stderr into stdout lets one stream hold all the diagnostics. That stream is read
        // to its end before waitFor, so the process cannot block on a full pipe.
        Process process = new ProcessBuilder("glslangValidator", file.getPath()).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The exit status is the verdict, and the file name plus the validator output explain any
        // failure.
        assertEquals(file.getName() + ": " + output, 0, process.waitFor());
    }
}
