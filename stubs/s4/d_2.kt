// Stand-in for the minified name s4.d_2 (guess): an animated drawable whose start() is the kept
// framework name android.graphics.drawable.Animatable.start(), e.g. AnimatedVectorDrawableCompat;
// hands on to android.graphics.drawable.Animatable.
package s4

import android.graphics.drawable.Animatable

interface d_2 : Animatable
