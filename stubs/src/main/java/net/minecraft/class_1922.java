// Stand-in for Minecraft's BlockView (class_1922).
package net.minecraft;

import java.util.stream.Stream;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos); // getBlockState
    class_3965 method_17742(class_3959 context); // raycast
    Stream<class_2680> method_29546(class_238 box); // getStatesInBox
}
