// Stand-in for FML's @Mod: marks a mod's entry class, which the host constructs.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface Mod {
	String value();

	Dist[] dist() default {};
}
