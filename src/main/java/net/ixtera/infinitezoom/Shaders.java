/*
 * Holds GLSL source for one vertex shader and three fragment shaders as string constants. The
 * vertex shader outputs a_color and a_texCoord0 as vColor and vTexCoord, the names MaskTexColor
 * and MaskTexTex read, so it pairs with both; ColorColorTex reads only vTexCoord. Each fragment
 * shader uses lowp float precision under GL_ES and no precision qualifier otherwise.
 */
package net.ixtera.infinitezoom;

public class Shaders {

/**
 * Transforms each vertex by the u_projTrans matrix and hands its colour and texture coordinate on
 * unchanged for interpolation.
 */
static final	String VERT=
		"attribute vec4 a_position;\n"
		+"attribute vec4 a_color;\n"
		+"attribute vec2 a_texCoord0;\n"
		+"uniform mat4 u_projTrans;\n "
		+"\n"
		+"varying vec4 vColor;\n"
		+"varying vec2 vTexCoord;\n"
		+"void main() {\n"
		+"	vColor = a_color;\n"
		+"	vTexCoord = a_texCoord0;\n"
		+"	gl_Position =  u_projTrans * a_position;\n"
		+"}";
		
/**
 * The mask is read at screen position, not texture coordinate: gl_FragCoord divided by window
 * spans 0..1 across the viewport when window holds its size in pixels. The mask's weighted RGB
 * (0.6, 0.3, 0.1) sets the mix, so a white mask gives 1.0 and the vertex colour, and a black mask
 * keeps the texture colour.
 */
static final	String MaskTexColor=
"#ifdef GL_ES\n"
+"#define LOWP lowp\n"
+"precision lowp float;\n"
+"#else\n"
+"#define LOWP \n"
+"#endif\n"
+"varying LOWP vec4 vColor;\n"
+"varying vec2 vTexCoord;\n"
+"uniform sampler2D u_texture;\n"
+"uniform vec2 window;"
+"uniform sampler2D u_mask;\n"
+"void main(void) {\n"
		+"	//sample the colour from the first texture\n"
		+"	vec4 texColor0 = texture2D(u_texture, vTexCoord);\n"
		+"\n"
		+"	//get the mask; we will only use the alpha channel\n"
+"	vec2 maskCoord = vec2(gl_FragCoord.xy) / window.xy;\n"
		+"	vec4 m = texture2D(u_mask, maskCoord);\n"
+"	float alpha = ((m.r * 0.6) + (m.g * 0.3) + (m.b * 0.1));\n"
		+"\n"
		+"	//interpolate the colours based on the mask\n"
+"	gl_FragColor = mix(texColor0, vColor ,alpha);\n"
		+"}";
	
/**
 * The mask's green channel, sampled at the same coordinate as both textures, blends u_texture at 0
 * to u_texture1 at 1, and the result is tinted by the vertex colour.
 */
static final String MaskTexTex = "#ifdef GL_ES\n"
+"#define LOWP lowp\n"
+"precision lowp float;\n"
+"#else\n"
+"#define LOWP \n"
+"#endif\n"
+"varying LOWP vec4 vColor;\n"
+"varying vec2 vTexCoord;\n"
+"uniform sampler2D u_texture;\n"
+"uniform sampler2D u_texture1;\n"
+"uniform sampler2D u_mask;\n"
+"void main(void) {\n"
		+"	//sample the colour from the first texture\n"
		+"	vec4 texColor0 = texture2D(u_texture, vTexCoord);\n"
		+"\n"
		+"	//sample the colour from the second texture\n"
		+"	vec4 texColor1 = texture2D(u_texture1, vTexCoord);\n"
		+"\n"
		+"	//get the mask; we will only use the alpha channel\n"
		+"	float mask = texture2D(u_mask, vTexCoord).g;\n"
		+"\n"
		+"	//interpolate the colours based on the mask\n"
+"	gl_FragColor = vColor * mix(texColor0, texColor1, mask);\n"
		+"}";
	
/**
 * The texture's red channel weights two uniform colours while its alpha is kept: red 0.25 gives
 * RGB 0.25*color1 + 0.75*color2.
 */
static final	String ColorColorTex = "#ifdef GL_ES\n"
+"#define LOWP lowp\n"
+"precision lowp float;\n"
+"#else\n"
+"#define LOWP \n"
+"#endif\n"
+"uniform sampler2D u_texture;\n"
+"uniform vec4 color1;\n"
+"uniform vec4 color2;\n"
+"varying vec2 vTexCoord;\n"
+"\n"
+"void main(void) {\n"
+"	vec4 texColor = texture2D(u_texture, vTexCoord);\n"
+"	float l = texColor.r;\n"
+"	float l2 = 1.0 - texColor.r;\n"
+"	float a = texColor.a;\n"
+"	vec4 f = color1 * l; \n"
+"	vec4 b = color2 * l2; \n"
+"	vec4 c = vec4(f.r + b.r, f.g + b.g, f.b + b.b, a); \n"
+"\n"
		+"	//interpolate the colours based on the mask\n"
+"	gl_FragColor = c;\n"
		+"}";
}
