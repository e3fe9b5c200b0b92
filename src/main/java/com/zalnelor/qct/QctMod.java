package com.zalnelor.qct;

import net.minecraftforge.fml.common.Mod;

/** The class Forge constructs when it loads the mod. */
@Mod("qct")
public class QctMod {}
